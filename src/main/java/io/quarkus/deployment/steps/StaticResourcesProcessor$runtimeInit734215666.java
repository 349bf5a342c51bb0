package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers the known static resource paths with the HTTP layer and stores the recorder's result
 * under "proxykey420" for later tasks.
 */
public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before any work, so the context names this step while deploy_0
        // runs.
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildConfig = Config.HttpBuildTimeConfig;
        // Only the runtime config goes in a RuntimeValue; the build-time config is passed to the
        // recorder as is.
        RuntimeValue localhttpConfiguration = new RuntimeValue(httpConfiguration);
        StaticResourcesRecorder recorder = new StaticResourcesRecorder(localhttpConfiguration, buildConfig);
        // A set, so insertion order does not matter and a repeated path is kept once. It holds 48
        // paths, all starting with "/", including the directory entries "/", "/health-ui/",
        // "/openapi-ui/" and "/template/" next to their index.html files.
        HashSet setup1 = new HashSet();
        setup1.add("/openapi-ui/swagger-ui-bundle.js");
        setup1.add("/openapi-ui/theme-monokai.css");
        setup1.add("/openapi-ui/swagger-ui-bundle.js.map");
        setup1.add("/logo.svg");
        setup1.add("/openapi-ui/logo.png");
        setup1.add("/openapi-ui/style.css");
        setup1.add("/openapi-ui/theme-muted.css");
        setup1.add("/iceberg.png");
        setup1.add("/logo512.png");
        setup1.add("/openapi-ui/theme-material.css");
        setup1.add("/static/js/main.ed74064a.js");
        setup1.add("/manifest.json");
        setup1.add("/spinner.gif");
        setup1.add("/openapi-ui/swagger-ui-standalone-preset.js");
        setup1.add("/template/index.html");
        setup1.add("/health-ui/favicon.ico");
        setup1.add("/openapi-ui/swagger-ui.css");
        setup1.add("/asset-manifest.json");
        setup1.add("/openapi-ui/index.html");
        setup1.add("/health-ui/");
        setup1.add("/health-ui/index.html");
        setup1.add("/favicon.ico");
        setup1.add("/logo192.png");
        setup1.add("/static/css/main.3d9a3219.css");
        setup1.add("/health-ui/settings.png");
        setup1.add("/health-ui/logo.png");
        setup1.add("/openapi-ui/theme-feeling-blue.css");
        setup1.add("/openapi-ui/swagger-ui.css.map");
        setup1.add("/delta.png");
        setup1.add("/health-ui/healthui.js");
        setup1.add("/health-ui/bootstrap.min.css");
        setup1.add("/openapi-ui/");
        setup1.add("/");
        setup1.add("/openapi-ui/theme-newspaper.css");
        setup1.add("/health-ui/jquery.min.js");
        setup1.add("/openapi-ui/theme-outline.css");
        setup1.add("/openapi-ui/oauth2-redirect.html");
        setup1.add("/openapi-ui/favicon.ico");
        setup1.add("/health-ui/style.css");
        setup1.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        setup1.add("/health-ui/refresh.png");
        setup1.add("/index.html");
        setup1.add("/robots.txt");
        setup1.add("/health-ui/bootstrap.min.js");
        setup1.add("/template/");
        setup1.add("/static/js/main.ed74064a.js.LICENSE.txt");
        setup1.add("/openapi-ui/theme-flattop.css");
        setup1.add("/branchIcon.svg");
        // The raw set is cast to Set to match the recorder's parameter.
        context.putValue("proxykey420", recorder.start((Set)setup1));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

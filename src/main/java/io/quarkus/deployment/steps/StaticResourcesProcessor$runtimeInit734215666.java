/*
 * Builds the HTTP layer's static-resource handling at runtime initialization and publishes the
 * result in the shared StartupContext under "proxykey420". deploy names the step on the context
 * and then runs deploy_0. deploy_0 reads the HTTP runtime and build-time settings from the Config
 * holder, wraps the runtime settings for StaticResourcesRecorder, and hands the recorder a fixed
 * set of request paths. Tasks that read "proxykey420" from the context have to run after this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 runs, so the context carries it for the whole of
        // the step's work.
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        // Both configs come from static fields of the Config holder, and nothing here builds or
        // copies them.
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildConfig = Config.HttpBuildTimeConfig;
        // The recorder takes the runtime settings as a RuntimeValue, so they are wrapped here,
        // while the build-time config is passed as is.
        RuntimeValue runtimeConfig = new RuntimeValue(httpConfiguration);
        StaticResourcesRecorder recorder = new StaticResourcesRecorder(runtimeConfig, buildConfig);
        // The set holds 48 entries: 44 file paths plus the four directory paths "/",
        // "/health-ui/", "/openapi-ui/" and "/template/". Being a HashSet, it ignores insertion
        // order and keeps one copy of a repeated add, so reordering these lines changes nothing.
        HashSet knownPaths = new HashSet();
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js");
        knownPaths.add("/openapi-ui/theme-monokai.css");
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js.map");
        knownPaths.add("/logo.svg");
        knownPaths.add("/openapi-ui/logo.png");
        knownPaths.add("/openapi-ui/style.css");
        knownPaths.add("/openapi-ui/theme-muted.css");
        knownPaths.add("/iceberg.png");
        knownPaths.add("/logo512.png");
        knownPaths.add("/openapi-ui/theme-material.css");
        // Paths are matched as literal strings. The same 44 file paths also make up the
        // static-resource drop list in TracerProcessor's setupTracer step, so adding, renaming or
        // removing a served file means editing both lists together.
        knownPaths.add("/static/js/main.ed74064a.js");
        knownPaths.add("/manifest.json");
        knownPaths.add("/spinner.gif");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js");
        knownPaths.add("/template/index.html");
        knownPaths.add("/health-ui/favicon.ico");
        knownPaths.add("/openapi-ui/swagger-ui.css");
        knownPaths.add("/asset-manifest.json");
        knownPaths.add("/openapi-ui/index.html");
        knownPaths.add("/health-ui/");
        knownPaths.add("/health-ui/index.html");
        knownPaths.add("/favicon.ico");
        knownPaths.add("/logo192.png");
        knownPaths.add("/static/css/main.3d9a3219.css");
        knownPaths.add("/health-ui/settings.png");
        knownPaths.add("/health-ui/logo.png");
        knownPaths.add("/openapi-ui/theme-feeling-blue.css");
        knownPaths.add("/openapi-ui/swagger-ui.css.map");
        knownPaths.add("/delta.png");
        knownPaths.add("/health-ui/healthui.js");
        knownPaths.add("/health-ui/bootstrap.min.css");
        knownPaths.add("/openapi-ui/");
        knownPaths.add("/");
        knownPaths.add("/openapi-ui/theme-newspaper.css");
        knownPaths.add("/health-ui/jquery.min.js");
        knownPaths.add("/openapi-ui/theme-outline.css");
        knownPaths.add("/openapi-ui/oauth2-redirect.html");
        knownPaths.add("/openapi-ui/favicon.ico");
        knownPaths.add("/health-ui/style.css");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        knownPaths.add("/health-ui/refresh.png");
        knownPaths.add("/index.html");
        knownPaths.add("/robots.txt");
        knownPaths.add("/health-ui/bootstrap.min.js");
        knownPaths.add("/template/");
        knownPaths.add("/static/js/main.ed74064a.js.LICENSE.txt");
        knownPaths.add("/openapi-ui/theme-flattop.css");
        knownPaths.add("/branchIcon.svg");
        // start receives the finished set, so every add has to come before this call. Its return
        // value is what later tasks read back under "proxykey420".
        context.putValue("proxykey420", recorder.start(knownPaths));
    }

    /**
     * deploy passes this zero-length array to deploy_0, which takes its inputs from Config and the
     * context instead.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

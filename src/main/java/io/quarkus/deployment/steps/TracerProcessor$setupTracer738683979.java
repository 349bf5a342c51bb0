package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.config.TracerRuntimeConfig;
import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures tracing resources, then the sampler, with a list of endpoint paths and a list of
 * static resource paths.
 */
public class TracerProcessor$setupTracer738683979 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("TracerProcessor.setupTracer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        TracerRecorder recorder = new TracerRecorder();
        TracerRuntimeConfig runtimeConfig = Config.TracerRuntimeConfig;
        // setupSampler gets this same runtimeConfig as well.
        recorder.setupResources(runtimeConfig);
        ArrayList suppliedValue = new ArrayList(17);
        suppliedValue.add("/q/metrics");
        suppliedValue.add("/q/metrics/*");
        suppliedValue.add("/q/metrics");
        suppliedValue.add("/q/metrics/*");
        // The sampler drops a request whose target equals an entry; a "*" in an entry is no wildcard there.
        suppliedValue.add("/q/swagger-ui");
        suppliedValue.add("/q/swagger-ui*");
        suppliedValue.add("/q/health");
        suppliedValue.add("/q/health/live");
        suppliedValue.add("/q/health/ready");
        suppliedValue.add("/q/health/group");
        suppliedValue.add("/q/health/group/*");
        suppliedValue.add("/q/health/well");
        suppliedValue.add("/q/health/started");
        suppliedValue.add("/q/openapi");
        suppliedValue.add("/q/openapi.json");
        suppliedValue.add("/q/openapi.yaml");
        suppliedValue.add("/q/openapi.yml");
        // The capacity of 44 matches the number of adds. These are the 48 paths from the static
        // resource set minus the four directory entries "/", "/health-ui/", "/openapi-ui/" and
        // "/template/".
        ArrayList setup2 = new ArrayList(44);
        setup2.add("/logo.svg");
        setup2.add("/health-ui/logo.png");
        setup2.add("/health-ui/index.html");
        setup2.add("/logo192.png");
        setup2.add("/index.html");
        setup2.add("/openapi-ui/oauth2-redirect.html");
        setup2.add("/openapi-ui/style.css");
        setup2.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        setup2.add("/openapi-ui/theme-outline.css");
        setup2.add("/static/js/main.ed74064a.js.LICENSE.txt");
        setup2.add("/health-ui/refresh.png");
        setup2.add("/openapi-ui/theme-feeling-blue.css");
        setup2.add("/static/css/main.3d9a3219.css");
        setup2.add("/openapi-ui/theme-flattop.css");
        setup2.add("/openapi-ui/index.html");
        setup2.add("/openapi-ui/theme-newspaper.css");
        setup2.add("/openapi-ui/swagger-ui-bundle.js");
        setup2.add("/openapi-ui/swagger-ui-standalone-preset.js");
        setup2.add("/static/js/main.ed74064a.js");
        setup2.add("/health-ui/settings.png");
        setup2.add("/openapi-ui/theme-monokai.css");
        setup2.add("/openapi-ui/theme-material.css");
        setup2.add("/manifest.json");
        setup2.add("/health-ui/bootstrap.min.js");
        setup2.add("/branchIcon.svg");
        setup2.add("/template/index.html");
        setup2.add("/openapi-ui/swagger-ui.css.map");
        setup2.add("/logo512.png");
        setup2.add("/openapi-ui/logo.png");
        setup2.add("/openapi-ui/theme-muted.css");
        setup2.add("/iceberg.png");
        setup2.add("/openapi-ui/swagger-ui-bundle.js.map");
        setup2.add("/health-ui/bootstrap.min.css");
        setup2.add("/favicon.ico");
        setup2.add("/openapi-ui/favicon.ico");
        setup2.add("/robots.txt");
        setup2.add("/health-ui/favicon.ico");
        setup2.add("/delta.png");
        setup2.add("/openapi-ui/swagger-ui.css");
        setup2.add("/health-ui/style.css");
        setup2.add("/asset-manifest.json");
        setup2.add("/health-ui/jquery.min.js");
        setup2.add("/spinner.gif");
        setup2.add("/health-ui/healthui.js");
        // The raw lists are cast to List to match the recorder's parameters.
        recorder.setupSampler(runtimeConfig, (List)suppliedValue, (List)setup2);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

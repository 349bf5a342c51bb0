/*
 * Configures tracing resources and the sampler's drop lists at startup. deploy_0 reads
 * TracerRuntimeConfig from the Config holder and passes it to setupResources. It then builds two
 * path lists and passes both, with the same config, to setupSampler. The first list covers
 * management endpoints under /q. The second holds the 44 static file paths also listed in
 * StaticResourcesProcessor's runtimeInit step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.config.TracerRuntimeConfig;
import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

public class TracerProcessor$setupTracer738683979 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("TracerProcessor.setupTracer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        TracerRecorder recorder = new TracerRecorder();
        TracerRuntimeConfig runtimeConfig = Config.TracerRuntimeConfig;
        // This runs before the lists are built and before setupSampler, and receives the same
        // config object that setupSampler gets.
        recorder.setupResources(runtimeConfig);
        // The capacity of 17 equals the number of adds that follow, so the list never has to grow.
        ArrayList dropNonApplicationUris = new ArrayList(17);
        dropNonApplicationUris.add("/q/metrics");
        dropNonApplicationUris.add("/q/metrics/*");
        dropNonApplicationUris.add("/q/metrics");
        dropNonApplicationUris.add("/q/metrics/*");
        // The sampler drops a request whose target equals an entry; a "*" in an entry is no wildcard there.
        dropNonApplicationUris.add("/q/swagger-ui");
        dropNonApplicationUris.add("/q/swagger-ui*");
        dropNonApplicationUris.add("/q/health");
        dropNonApplicationUris.add("/q/health/live");
        dropNonApplicationUris.add("/q/health/ready");
        dropNonApplicationUris.add("/q/health/group");
        dropNonApplicationUris.add("/q/health/group/*");
        dropNonApplicationUris.add("/q/health/well");
        dropNonApplicationUris.add("/q/health/started");
        dropNonApplicationUris.add("/q/openapi");
        dropNonApplicationUris.add("/q/openapi.json");
        dropNonApplicationUris.add("/q/openapi.yaml");
        dropNonApplicationUris.add("/q/openapi.yml");
        // The capacity of 44 matches the 44 entries. These are exactly the file paths of the
        // static-resource set in StaticResourcesProcessor's runtimeInit step, in a different
        // order. That set's four directory entries, such as "/" and "/openapi-ui/", are not
        // repeated here.
        ArrayList dropStaticResources = new ArrayList(44);
        dropStaticResources.add("/logo.svg");
        dropStaticResources.add("/health-ui/logo.png");
        dropStaticResources.add("/health-ui/index.html");
        dropStaticResources.add("/logo192.png");
        dropStaticResources.add("/index.html");
        dropStaticResources.add("/openapi-ui/oauth2-redirect.html");
        dropStaticResources.add("/openapi-ui/style.css");
        dropStaticResources.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        dropStaticResources.add("/openapi-ui/theme-outline.css");
        dropStaticResources.add("/static/js/main.ed74064a.js.LICENSE.txt");
        dropStaticResources.add("/health-ui/refresh.png");
        dropStaticResources.add("/openapi-ui/theme-feeling-blue.css");
        dropStaticResources.add("/static/css/main.3d9a3219.css");
        dropStaticResources.add("/openapi-ui/theme-flattop.css");
        dropStaticResources.add("/openapi-ui/index.html");
        dropStaticResources.add("/openapi-ui/theme-newspaper.css");
        dropStaticResources.add("/openapi-ui/swagger-ui-bundle.js");
        dropStaticResources.add("/openapi-ui/swagger-ui-standalone-preset.js");
        // Names are literal, so a renamed or added static file has to be changed both here and in
        // that static-resource set to stay on this list.
        dropStaticResources.add("/static/js/main.ed74064a.js");
        dropStaticResources.add("/health-ui/settings.png");
        dropStaticResources.add("/openapi-ui/theme-monokai.css");
        dropStaticResources.add("/openapi-ui/theme-material.css");
        dropStaticResources.add("/manifest.json");
        dropStaticResources.add("/health-ui/bootstrap.min.js");
        dropStaticResources.add("/branchIcon.svg");
        dropStaticResources.add("/template/index.html");
        dropStaticResources.add("/openapi-ui/swagger-ui.css.map");
        dropStaticResources.add("/logo512.png");
        dropStaticResources.add("/openapi-ui/logo.png");
        dropStaticResources.add("/openapi-ui/theme-muted.css");
        dropStaticResources.add("/iceberg.png");
        dropStaticResources.add("/openapi-ui/swagger-ui-bundle.js.map");
        dropStaticResources.add("/health-ui/bootstrap.min.css");
        dropStaticResources.add("/favicon.ico");
        dropStaticResources.add("/openapi-ui/favicon.ico");
        dropStaticResources.add("/robots.txt");
        dropStaticResources.add("/health-ui/favicon.ico");
        dropStaticResources.add("/delta.png");
        dropStaticResources.add("/openapi-ui/swagger-ui.css");
        dropStaticResources.add("/health-ui/style.css");
        dropStaticResources.add("/asset-manifest.json");
        dropStaticResources.add("/health-ui/jquery.min.js");
        dropStaticResources.add("/spinner.gif");
        dropStaticResources.add("/health-ui/healthui.js");
        // The two lists reach setupSampler as separate arguments rather than merged, alongside the
        // same runtimeConfig given to setupResources.
        recorder.setupSampler(runtimeConfig, dropNonApplicationUris, dropStaticResources);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

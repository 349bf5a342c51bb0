/*
 * Builds a route handler for one named class at startup and stores it in the startup context under
 * "proxykey401", where later startup steps can fetch it. deploy records the step name and then
 * runs deploy_0 with an empty parameter array. deploy_0 wraps the runtime HTTP configuration in a
 * RuntimeValue and passes it, together with the build-time HTTP config, to a new VertxWebRecorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.web.runtime.VertxWebRecorder;

public class ReactiveRoutesProcessor$addAdditionalRoutes1263278936 implements StartupTask {

    public ReactiveRoutesProcessor$addAdditionalRoutes1263278936() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // Set before deploy_0 so the context carries this step's name while the work runs.
        startupContext.setCurrentBuildStepName("ReactiveRoutesProcessor.addAdditionalRoutes");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        // Any step that reads "proxykey401" expects this handler, so the key must not change.
        startupContext.putValue("proxykey401",
                new VertxWebRecorder(runtimeValue, httpBuildTimeConfig)
                        .createHandler("org.projectnessie.server.filters.SinglePageAppRoutingFilter_RouteHandler_rerouteUiPaths_65dfb8847db7858fe4e8da74b533b97a50f36651"));
    }

    public Object[] $quarkus$createArray() {
        // Zero-length, since deploy_0 never reads its parameters.
        Object[] ret = new Object[0];
        return ret;
    }

}

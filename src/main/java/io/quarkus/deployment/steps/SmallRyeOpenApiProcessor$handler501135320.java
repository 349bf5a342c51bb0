/*
 * Builds the OpenAPI HTTP handler at startup and stores it under "proxykey425". deploy_0 wraps the
 * runtime HTTP configuration in a RuntimeValue for OpenApiRecorder, as the reactive routes and
 * RESTEasy boot steps do, and passes the OpenAPI runtime config to handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler501135320 implements StartupTask {

    public SmallRyeOpenApiProcessor$handler501135320() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        // Both configs come straight from static Config fields, so this step reads nothing that
        // other steps put into the context.
        startupContext.putValue("proxykey425",
                new OpenApiRecorder(runtimeValue).handler(Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        // deploy_0 ignores its parameters, so this empty array has no effect.
        Object[] ret = new Object[0];
        return ret;
    }

}

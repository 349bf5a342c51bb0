/*
 * Builds the request body handler from the build-time and runtime HTTP config and stores it in the
 * startup context under proxykey111.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // Runs the work under the step name just set, passing the array that $quarkus$createArray
        // returns, which is always empty.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        // The recorder takes the runtime config as a RuntimeValue, so each call wraps the shared
        // Config.HttpConfiguration_2 instance in a new wrapper.
        RuntimeValue runtimeConfig = new RuntimeValue(httpConfiguration);
        context.putValue("proxykey111",
                new VertxHttpRecorder(httpBuildTimeConfig, runtimeConfig).createBodyHandler());
    }

    /**
     * Returns a new zero-length array on each call.
     */
    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }
}

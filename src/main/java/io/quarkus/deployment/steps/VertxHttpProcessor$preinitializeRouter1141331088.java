/*
 * Creates the main router from the Vert.x supplier under proxykey86, stores it under proxykey113,
 * then wraps it with createMutinyRouter and stores that under proxykey114. initializeRouter reads
 * proxykey113 for its /api routes and finalizeRouter reads both keys, so this task has to run
 * before those two.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeConfig = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(
                httpBuildTimeConfig, runtimeConfig);
        Object vertx = context.getValue("proxykey86");
        context.putValue("proxykey113",
                recorder.initializeRouter(
                        (Supplier) vertx));
        // The router is read back from the context rather than taken from a local variable, so the
        // Mutiny router wraps exactly the value stored under proxykey113.
        Object router = context.getValue("proxykey113");
        context.putValue("proxykey114",
                recorder.createMutinyRouter(
                        (RuntimeValue) router));
    }

    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }
}

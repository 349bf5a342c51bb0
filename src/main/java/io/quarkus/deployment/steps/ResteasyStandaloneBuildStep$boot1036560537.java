/*
 * Boots standalone RESTEasy on Vert.x. It builds a request handler and a failure handler from
 * values that earlier steps left in the startup context, publishes them under "proxykey422" and
 * "proxykey423", and then starts the recorder. Both handlers read the supplier under "proxykey86"
 * and the executor under "proxykey60", so those keys must already be filled when this task runs;
 * otherwise null is passed on. Both handlers also share one ResteasyVertxConfig.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1036560537 implements StartupTask {

    public ResteasyStandaloneBuildStep$boot1036560537() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(runtimeValue);
        ResteasyVertxConfig vertxConfig = new ResteasyVertxConfig();
        // One fixed buffer size, set before either handler is built, so both receive it.
        vertxConfig.responseBufferSize = 8191;

        // "proxykey60" is cast to Executor here, while the context propagation step casts the same
        // key to ExecutorService. Because ExecutorService extends Executor, one object satisfies
        // both casts.
        Object requestHandler = recorder.vertxRequestHandler(
                (Supplier) startupContext.getValue("proxykey86"),
                (Executor) startupContext.getValue("proxykey60"),
                vertxConfig);
        startupContext.putValue("proxykey422", requestHandler);

        // The four true flags are positional, so their order must match vertxFailureHandler's
        // parameter list.
        Object failureHandler = recorder.vertxFailureHandler(
                (Supplier) startupContext.getValue("proxykey86"),
                (Executor) startupContext.getValue("proxykey60"),
                vertxConfig,
                true,
                true,
                true,
                true);
        startupContext.putValue("proxykey423", failureHandler);

        // Runs last, after both handlers are stored. The ShutdownContext is looked up under its
        // own class name as the key.
        recorder.start((ShutdownContext) startupContext.getValue(ShutdownContext.class.getName()), false);
    }

    public Object[] $quarkus$createArray() {
        Object[] ret = new Object[0];
        return ret;
    }

}

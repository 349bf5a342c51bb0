/*
 * Configures SmallRye context propagation with the executor stored under "proxykey60" and the
 * ShutdownContext. It then builds a managed executor from that same executor and publishes it
 * under "proxykey78". The RESTEasy boot step also reads "proxykey60", so that key is shared input
 * to both steps and must be filled before either runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
        // Runs before initializeManagedExecutor. Here the executor is cast to ExecutorService, a
        // subtype of the Executor the boot step casts it to.
        smallRyeContextPropagationRecorder.configureRuntime(
                (ExecutorService) startupContext.getValue("proxykey60"),
                (ShutdownContext) startupContext.getValue(ShutdownContext.class.getName()));

        // The executor is read from the context again instead of being held in a local variable.
        startupContext.putValue("proxykey78",
                smallRyeContextPropagationRecorder.initializeManagedExecutor(
                        (ExecutorService) startupContext.getValue("proxykey60")));
    }

    public Object[] $quarkus$createArray() {
        Object[] ret = new Object[0];
        return ret;
    }

}

/*
 * Asks VertxCoreRecorder for its execution-context handler and stores it under "proxykey53" in the
 * shared StartupContext for later tasks. The step reads nothing from the context or from Config,
 * so it depends on no earlier task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        context.putValue("proxykey53", vertxCoreRecorder.executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Computes the number of Vert.x event-loop threads from the runtime VertxConfiguration and stores
 * it under "proxykey55" in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        VertxConfiguration rtConfig = Config.VertxConfiguration;
        // The recorder computes the count from the static Config.VertxConfiguration field, the
        // same config source that VertxCoreProcessor's build step passes to configureVertx.
        context.putValue("proxykey55", vertxCoreRecorder.calculateEventLoopThreads(rtConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Creates and configures the Vert.x instance at startup and publishes its suppliers. deploy_0
 * collects two option handlers from the context and configures Vert.x with the runtime
 * VertxConfiguration, the NORMAL launch mode, the ShutdownContext and the ExecutorService under
 * "proxykey60". It stores the result as "proxykey86", then stores the main and boss event-loop
 * suppliers as "proxykey89" and "proxykey90", which SyntheticBeansProcessor's initRuntime step
 * registers as beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration rtConfig = Config.VertxConfiguration;
        // Handlers are added in this order, proxykey82 then proxykey84. The second is stored by
        // VertxBinderProcessor's build step, which therefore has to run earlier.
        ArrayList handlers = new ArrayList(2);
        handlers.add(context.getValue("proxykey82"));
        handlers.add(context.getValue("proxykey84"));
        // valueOf on this fixed name always yields LaunchMode.NORMAL; a name with no matching
        // constant would throw IllegalArgumentException at startup.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey86", recorder.configureVertx(rtConfig, launchMode, (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), handlers, (ExecutorService)context.getValue("proxykey60")));
        // Both suppliers are taken from the recorder only after configureVertx has returned.
        context.putValue("proxykey89", recorder.mainSupplier());
        context.putValue("proxykey90", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

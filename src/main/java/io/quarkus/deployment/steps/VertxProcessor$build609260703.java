/*
 * Configures Vert.x from the supplier under proxykey86 in NORMAL launch mode, passing the shutdown
 * context and two empty maps. It then calls forceStart and stores the result under proxykey372.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        VertxRecorder recorder = new VertxRecorder();
        // Both maps stay empty, so configureVertx receives no message consumer configurations and
        // no codecs by class.
        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        Object vertx = context.getValue("proxykey86");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(
                (Supplier) vertx, messageConsumerConfigurations,
                launchMode,
                (ShutdownContext) shutdownContext, codecByClass);
        // The supplier is read again from the same key, and forceStart is called only after
        // configureVertx has returned.
        Object vertxForStart = context.getValue("proxykey86");
        context.putValue("proxykey372",
                recorder.forceStart(
                        (Supplier) vertxForStart));
    }

    /**
     * Returns a new zero-length array, which deploy passes to deploy_0 as $quarkus$values.
     */
    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }
}

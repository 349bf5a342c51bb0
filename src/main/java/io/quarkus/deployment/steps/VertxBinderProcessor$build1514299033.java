/*
 * Gets Vert.x metrics options from VertxMeterBinderRecorder and stores them under "proxykey84" in
 * the shared StartupContext. VertxCoreProcessor's build step reads that key as the second of its
 * two option handlers, so this step has to run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        VertxMeterBinderRecorder vertxMeterBinderRecorder = new VertxMeterBinderRecorder();
        context.putValue("proxykey84", vertxMeterBinderRecorder.setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

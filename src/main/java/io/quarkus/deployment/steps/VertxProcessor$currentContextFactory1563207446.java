/*
 * Puts the current-context factory that VertxRecorder makes into the startup context during static
 * init. It stands before ArcProcessor.generateResources in STATIC_INIT, so the value is there when
 * that task runs.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$currentContextFactory1563207446 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            // ArcProcessor.generateResources hands this factory to the container as "proxykey48".
            context.putValue("proxykey48", new io.quarkus.vertx.runtime.VertxRecorder().currentContextFactory());
        }

/**
 * The step records no arguments.
 */
public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public VertxProcessor$currentContextFactory1563207446() {
        }
    }

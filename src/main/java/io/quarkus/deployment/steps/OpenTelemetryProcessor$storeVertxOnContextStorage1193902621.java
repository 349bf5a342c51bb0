/*
 * Passes the Vert.x supplier under "proxykey86" to the OpenTelemetry recorder so it can be stored
 * on the context storage. Nothing is written back to the startup context.
 */
package io.quarkus.deployment.steps;

public class OpenTelemetryProcessor$storeVertxOnContextStorage1193902621 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("OpenTelemetryProcessor.storeVertxOnContextStorage");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder recorder = new io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder();
            java.lang.Object vertx = context.getValue("proxykey86");
// The value is cast to Supplier<Vertx>, so a value of another type under "proxykey86" fails at
// this cast.
recorder.storeVertxOnContextStorage(((java.util.function.Supplier<io.vertx.core.Vertx>)vertx));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public OpenTelemetryProcessor$storeVertxOnContextStorage1193902621() {
        }
    }

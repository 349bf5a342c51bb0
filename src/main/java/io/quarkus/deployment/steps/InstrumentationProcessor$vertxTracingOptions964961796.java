/*
 * Creates the OpenTelemetry tracers and stores them under "proxykey80". It then reads that value
 * back and derives Vert.x tracing options from it, storing those under "proxykey82".
 */
package io.quarkus.deployment.steps;

public class InstrumentationProcessor$vertxTracingOptions964961796 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("InstrumentationProcessor.vertxTracingOptions");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder recorder = new io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder();
            context.putValue("proxykey80", recorder.createTracers());
            // The tracers are handed over by key, not through a local variable. The put above must
            // therefore come before this read.
            java.lang.Object vertxTracerFactory = context.getValue("proxykey80");
context.putValue("proxykey82", recorder.getVertxTracingOptionsProd(((io.quarkus.runtime.RuntimeValue)vertxTracerFactory)));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public InstrumentationProcessor$vertxTracingOptions964961796() {
        }
    }

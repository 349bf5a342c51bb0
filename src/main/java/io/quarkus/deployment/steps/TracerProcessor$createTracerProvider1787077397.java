/*
 * Creates the OpenTelemetry tracer provider through TracerRecorder and stores it under
 * "proxykey410" in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class TracerProcessor$createTracerProvider1787077397 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("TracerProcessor.createTracerProvider");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        TracerRecorder recorder = new TracerRecorder();
        // Three fixed strings are passed along with the ShutdownContext from the context, and the
        // cast requires the value under that key to be a ShutdownContext.
        context.putValue("proxykey410", recorder.createTracerProvider("2.15.2.Final", "Nessie", "0.46.3", (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

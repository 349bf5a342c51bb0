/*
 * Builds an OpenTelemetry config object in place and hands it, with the SDK value under
 * "proxykey410", to the recorder. The result is stored under "proxykey412", and then context
 * storage is created eagerly. The config has telemetry enabled and uses the tracecontext and
 * baggage propagators. Its tracer is enabled and has a span exporter config with no fields set
 * here.
 */
package io.quarkus.deployment.steps;

public class OpenTelemetryProcessor$createOpenTelemetry2118579902 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("OpenTelemetryProcessor.createOpenTelemetry");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder recorder = new io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder();
            io.quarkus.opentelemetry.runtime.config.OpenTelemetryConfig otelConfig = new io.quarkus.opentelemetry.runtime.config.OpenTelemetryConfig();
                otelConfig.enabled = true;
                // Capacity 2 matches the two propagators added. Their order in the list is
                // tracecontext, then baggage.
                java.util.List<java.lang.String> propagators = new java.util.ArrayList<>(2);
                
                propagators.add("tracecontext");
                propagators.add("baggage");
                otelConfig.propagators = propagators;
                io.quarkus.opentelemetry.runtime.config.TracerConfig tracer = new io.quarkus.opentelemetry.runtime.config.TracerConfig();
                // tracer.enabled is an Optional that holds true, not a bare boolean.
                tracer.enabled = java.util.Optional.of(true);
                // No field of the exporter config is set here, so it keeps whatever its
                // constructor gives it.
                io.quarkus.opentelemetry.runtime.config.TracerConfig.SpanExporterConfig exporter = new io.quarkus.opentelemetry.runtime.config.TracerConfig.SpanExporterConfig();
                tracer.exporter = exporter;
                otelConfig.tracer = tracer;
                
            java.lang.Object openTelemetrySdk = context.getValue("proxykey410");
context.putValue("proxykey412", recorder.createOpenTelemetry(((io.quarkus.runtime.RuntimeValue)openTelemetrySdk), otelConfig));
            // This runs only after createOpenTelemetry has returned and its result has been
            // stored.
            recorder.eagerlyCreateContextStorage();
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public OpenTelemetryProcessor$createOpenTelemetry2118579902() {
        }
    }

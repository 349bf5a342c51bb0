package io.quarkus.deployment.steps;

public class MicrometerProcessor$configureRegistry1180734125 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
            // The Prometheus registry bean joins the root registry that MicrometerProcessor.createRootRegistry
            // made, so the meters recorded there, the HTTP server ones among them, are scraped at /q/metrics.
            java.util.Set registryClasses = new java.util.HashSet<>(1);
            registryClasses.add(io.micrometer.prometheus.PrometheusMeterRegistry.class);
            java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            recorder.configureRegistries(io.quarkus.runtime.generated.Config.MicrometerConfig, registryClasses, ((io.quarkus.runtime.ShutdownContext)shutdownContext));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public MicrometerProcessor$configureRegistry1180734125() {
        }
    }

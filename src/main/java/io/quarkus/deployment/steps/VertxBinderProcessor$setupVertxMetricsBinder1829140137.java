package io.quarkus.deployment.steps;

public class VertxBinderProcessor$setupVertxMetricsBinder1829140137 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("VertxBinderProcessor.setupVertxMetricsBinder");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            // The Vert.x metrics adapter stored under "proxykey84" takes the HTTP binder configuration bean
            // that SyntheticBeansProcessor.initRuntime registers, so that task must run first.
            new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder().configureBinderAdapter();
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public VertxBinderProcessor$setupVertxMetricsBinder1829140137() {
        }
    }

/*
 * Creates the root Micrometer registry from the Micrometer runtime config and stores it in the
 * startup context under "proxykey414".
 */
package io.quarkus.deployment.steps;

public class MicrometerProcessor$createRootRegistry1773181276 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
            // The two path strings, "/q/" and "/", are fixed arguments passed alongside the
            // config.
            context.putValue("proxykey414", recorder.createRootRegistry(io.quarkus.runtime.generated.Config.MicrometerConfig, "/q/", "/"));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public MicrometerProcessor$createRootRegistry1773181276() {
        }
    }

/*
 * Stores the Jackson support supplier under "proxykey120" in the startup context. It reads no
 * values from other steps.
 */
package io.quarkus.deployment.steps;

public class JacksonProcessor$jacksonSupport1959914842 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.jackson.runtime.JacksonSupportRecorder recorder = new io.quarkus.jackson.runtime.JacksonSupportRecorder();
            // An empty Optional is passed, so the supplier is built without a value for that
            // argument.
            context.putValue("proxykey120", recorder.supplier(java.util.Optional.empty()));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public JacksonProcessor$jacksonSupport1959914842() {
        }
    }

/*
 * Configures the Mutiny infrastructure from three values that other steps left in the startup
 * context: an executor under "proxykey60", the shutdown context, and a context handler under
 * "proxykey53". Nothing is stored back.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.mutiny.runtime.MutinyInfrastructure recorder = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
            java.lang.Object executor = context.getValue("proxykey60");
java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
java.lang.Object contextHandler = context.getValue("proxykey53");
// Each value is cast at the call. A value of another type under any of these keys makes the cast
// throw ClassCastException.
recorder.configureMutinyInfrastructure(((java.util.concurrent.ExecutorService)executor), ((io.quarkus.runtime.ShutdownContext)shutdownContext), ((org.jboss.threads.ContextHandler)contextHandler));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public MutinyProcessor$runtimeInit866247078() {
        }
    }

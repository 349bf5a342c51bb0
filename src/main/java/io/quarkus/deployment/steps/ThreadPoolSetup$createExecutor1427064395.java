/*
 * Builds the runtime worker executor from the thread pool configuration and puts it in the startup
 * context, running third in RUNTIME_INIT. It passes the NORMAL launch mode, the shutdown context
 * and the context handler that earlier tasks stored.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor1427064395 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig);
            java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
// The value under "proxykey53" must be stored by a task that runs before this one, because it is
// cast to ContextHandler and handed to the executor.
java.lang.Object contextHandler = context.getValue("proxykey53");
// The worker pool is stored under "proxykey60", where Vert.x, Mutiny, RESTEasy and the router read it.
context.putValue("proxykey60", recorder.setupRunTime(((io.quarkus.runtime.ShutdownContext)shutdownContext), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), null, ((org.jboss.threads.ContextHandler)contextHandler)));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public ThreadPoolSetup$createExecutor1427064395() {
        }
    }

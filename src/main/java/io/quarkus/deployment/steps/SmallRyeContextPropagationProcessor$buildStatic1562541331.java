/*
 * Collects every ThreadContextProvider and ContextManagerExtension that the class path declares
 * through ServiceLoader, and passes both lists to
 * SmallRyeContextPropagationRecorder.configureStaticInit.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$buildStatic1562541331 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
            // The context providers and extensions are those the class path declares as services. The
            // runtime task SmallRyeContextPropagationProcessor.build finishes the manager this builds.
            java.util.List discoveredProviders = new java.util.ArrayList();
            // ServiceLoader.load uses the thread context class loader, and forEach instantiates
            // each provider as it iterates. A provider that cannot be loaded raises
            // ServiceConfigurationError and stops this task.
            java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ThreadContextProvider.class).forEach(discoveredProviders::add);
            java.util.List discoveredExtensions = new java.util.ArrayList();
            java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ContextManagerExtension.class).forEach(discoveredExtensions::add);
            // Either list is empty when the class path declares no such services; the recorder
            // receives the lists exactly as built here.
            recorder.configureStaticInit(discoveredProviders, discoveredExtensions);
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public SmallRyeContextPropagationProcessor$buildStatic1562541331() {
        }
    }

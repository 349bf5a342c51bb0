/*
 * Prepares Bean Validation. Loads the validated model classes, names the built-in constraints they
 * use, and passes both, with the shutdown context and the locale and validator build-time configs,
 * to HibernateValidatorRecorder. The returned listener and the violation-response supplier are
 * stored in the startup context for later tasks.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$build1729547834 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder recorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
            // Holds Class objects rather than names, so each class must be loadable through the
            // context class loader when this task runs.
            java.util.Set classesToBeValidated = new java.util.HashSet();
            // The model classes the server validates, and the constraints they use.
            java.lang.String[] validated = { "org.projectnessie.model.Reference", "org.projectnessie.model.ContentKey", "org.projectnessie.model.Commit", "org.projectnessie.model.CommitMeta", "org.projectnessie.model.Operation", "org.projectnessie.model.Entries$GetMultipleContentsRequest" };
            for (java.lang.String name : validated) {
                try {
                    // forName with false loads the class without running its static initializers.
                    // A missing class stops startup with an IllegalStateException wrapping the
                    // ClassNotFoundException.
                    classesToBeValidated.add(java.lang.Class.forName(name, false, Thread.currentThread().getContextClassLoader()));
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.lang.IllegalStateException(e);
                }
            }
            // Constraints are passed as annotation names, not classes.
            java.util.Set builtinConstraints = new java.util.HashSet(java.util.List.of("javax.validation.constraints.NotNull", "javax.validation.constraints.NotEmpty", "javax.validation.constraints.Pattern"));
            // Read under its fixed key, which an earlier startup step must have set; it is cast to
            // ShutdownContext only in the call below.
            java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
// The validator factory is built when the bean container is created: ArcProcessor.generateResources
// reads this listener from "proxykey370".
context.putValue("proxykey370", recorder.initializeValidatorFactory(classesToBeValidated, builtinConstraints, false, false, ((io.quarkus.runtime.ShutdownContext)shutdownContext), io.quarkus.runtime.generated.Config.LocalesBuildTimeConfig, io.quarkus.runtime.generated.Config.HibernateValidatorBuildTimeConfig));
// Violations are answered as JSON; SyntheticBeansProcessor.initStatic reads this from "proxykey39".
context.putValue("proxykey39", recorder.resteasyConfigSupportSupplier(true));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public HibernateValidatorProcessor$build1729547834() {
        }
    }

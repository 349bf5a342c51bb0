/*
 * Sets up runtime logging. Builds the log, log build-time and console configs, fills each from the
 * current configuration, and passes them with one extra handler to
 * LoggingSetupRecorder.initializeLogging.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1954387223 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.runtime.logging.LogConfig config = new io.quarkus.runtime.logging.LogConfig();
            // handleObject fills the newly made object from the configuration; each object must be
            // filled before it is passed on.
            io.quarkus.runtime.configuration.ConfigInstantiator.handleObject(config);
            io.quarkus.runtime.logging.LogBuildTimeConfig buildConfig = new io.quarkus.runtime.logging.LogBuildTimeConfig();
            io.quarkus.runtime.configuration.ConfigInstantiator.handleObject(buildConfig);
            io.quarkus.runtime.console.ConsoleRuntimeConfig consoleConfig = new io.quarkus.runtime.console.ConsoleRuntimeConfig();
            io.quarkus.runtime.configuration.ConfigInstantiator.handleObject(consoleConfig);
            // The recorder receives the console config wrapped in a RuntimeValue.
            io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue<>(consoleConfig));
            // The Sentry handler that SentryProcessor.addSentryLogHandler stored under "proxykey62" is the one
            // additional handler, so that task must run first.
            java.util.List additionalHandlers = new java.util.ArrayList<>(1);
            additionalHandlers.add(context.getValue("proxykey62"));
            // Apart from the extra handler, the discovered components, maps and lists are empty,
            // and the launch mode is NORMAL, parsed by enum name.
            recorder.initializeLogging(config, buildConfig, io.quarkus.runtime.logging.DiscoveredLogComponents.ofEmpty(), java.util.Collections.emptyMap(), false, null, additionalHandlers, java.util.Collections.emptyList(), java.util.Collections.emptyList(), java.util.Collections.emptyList(), new io.quarkus.runtime.RuntimeValue<>(java.util.Optional.empty()), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false);
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public LoggingResourceProcessor$setupLoggingRuntimeInit1954387223() {
        }
    }

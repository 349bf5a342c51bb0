/*
 * Boots the application in two phases that share one StartupContext. Loading the class runs the
 * STATIC_INIT tasks in array order; doStart stores the command-line arguments, runs the
 * RUNTIME_INIT tasks the same way, and then prints the startup time. A task may read values that
 * earlier tasks put into the context, so a task that needs another's value must stay after it, and
 * static-init values are in place before any runtime task runs. doStop closes the context.
 */
package io.quarkus.runner;

import org.jboss.logging.Logger;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that {@link Quarkus#run} loads by name: it runs the static-init startup tasks when
 * the class is initialised, the runtime ones when it starts, each once and in an order in which every
 * task finds the values it reads, and closes the startup context when it stops.
 */
public class ApplicationImpl extends Application {

    static {
        // Set before the first logger is made, so that JBoss LogManager handles all logging.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    }

    /**
     * Static initialisers run in textual order, so this logger is created after the property is
     * set in the block above. The static block below also logs through it when static init fails.
     */
    private static final Logger LOG = Logger.getLogger("io.quarkus.application");

    /**
     * Order matters here. SyntheticBeansProcessor.initStatic and
     * VertxProcessor.currentContextFactory precede ArcProcessor.generateResources, which reads the
     * factory, and SmallRyeOpenApiProcessor.addAutoFilters stores its supplier last.
     */
    static final StartupTask[] STATIC_INIT = {
            new io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers784870001(),
            new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP558072755(),
            new io.quarkus.deployment.steps.JacksonProcessor$jacksonSupport1959914842(),
            new io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1262883253(),
            new io.quarkus.deployment.steps.HibernateValidatorProcessor$build1729547834(),
            new io.quarkus.deployment.steps.DataSourcesExcludedFromHealthChecksProcessor$produceBean1861722211(),
            new io.quarkus.deployment.steps.MongoClientProcessor$setupMetrics1123455601(),
            new io.quarkus.deployment.steps.MongoClientProcessor$build872006160(),
            new io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725(),
            new io.quarkus.deployment.steps.VertxProcessor$currentContextFactory1563207446(),
            new io.quarkus.deployment.steps.ArcProcessor$generateResources844392269(),
            new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic1562541331(),
            new io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection131820800(),
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit345281060(),
            new io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks364299317(),
            new io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
            new io.quarkus.deployment.steps.ReactiveRoutesProcessor$replaceDefaultAuthFailureHandler1480218056(),
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
            new io.quarkus.deployment.steps.MicrometerProcessor$createRootRegistry1773181276(),
            new io.quarkus.deployment.steps.PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
            new io.quarkus.deployment.steps.VertxBinderProcessor$build1514299033(),
            new io.quarkus.deployment.steps.TracerProcessor$createTracerProvider1787077397(),
            new io.quarkus.deployment.steps.OpenTelemetryProcessor$createOpenTelemetry2118579902(),
            new io.quarkus.deployment.steps.InstrumentationProcessor$vertxTracingOptions964961796(),
            new io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$addAutoFilters1398204516() };

    /**
     * Runs only after all of STATIC_INIT. ThreadPoolSetup.createExecutor comes early,
     * SyntheticBeansProcessor.initRuntime precedes VertxBinderProcessor.setupVertxMetricsBinder,
     * which needs its bean, and the router is initialised and finalised before openSocket, the
     * last task.
     */
    static final StartupTask[] RUNTIME_INIT = {
            new io.quarkus.deployment.steps.SentryProcessor$addSentryLogHandler1613402751(),
            new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit1954387223(),
            new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor1427064395(),
            new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616(),
            new io.quarkus.deployment.steps.MutinyProcessor$runtimeInit866247078(),
            new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323(),
            new io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624(),
            new io.quarkus.deployment.steps.VertxProcessor$build609260703(),
            new io.quarkus.deployment.steps.MongoClientProcessor$generateClientBeans405385475(),
            new io.quarkus.deployment.steps.OpenTelemetryProcessor$storeVertxOnContextStorage1193902621(),
            new io.quarkus.deployment.steps.TracerProcessor$setupTracer738683979(),
            new io.quarkus.deployment.steps.OidcBuildStep$addDefaultCacheBean1770137752(),
            new io.quarkus.deployment.steps.OidcBuildStep$setup635434700(),
            new io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088(),
            new io.quarkus.deployment.steps.HttpBinderProcessor$enableHttpBinders1308727370(),
            new io.quarkus.deployment.steps.DynamodbProcessor$setupUrlConnectionSyncTransport610402841(),
            new io.quarkus.deployment.steps.DynamodbProcessor$setupApacheSyncTransport277191447(),
            new io.quarkus.deployment.steps.DynamodbProcessor$setupNettyAsyncTransport1578487866(),
            new io.quarkus.deployment.steps.DynamodbProcessor$createClientBuilders1360704104(),
            new io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans109901991(),
            new io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615(),
            new io.quarkus.deployment.steps.HttpSecurityProcessor$initPermissions1468264587(),
            new io.quarkus.deployment.steps.MicrometerProcessor$configureRegistry1180734125(),
            new io.quarkus.deployment.steps.VertxBinderProcessor$setupVertxMetricsBinder1829140137(),
            new io.quarkus.deployment.steps.VertxHttpProcessor$cors1355075351(),
            new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513(),
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot1036560537(),
            new io.quarkus.deployment.steps.ReactiveRoutesProcessor$addAdditionalRoutes1263278936(),
            new io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$handler501135320(),
            new io.quarkus.deployment.steps.SwaggerUiProcessor$registerSwaggerUiHandler1060457373(),
            new io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit734215666(),
            new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031(),
            new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590(),
            new io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241() };

    /**
     * Values put into this context during static init stay there for the runtime tasks. Being
     * static and final, it is never replaced, and only doStop closes it.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        // Created before deploy runs, because every task reads or writes it.
        STARTUP_CONTEXT = new StartupContext();
        try {
            deploy(STATIC_INIT);
        } catch (Throwable t) {
            LoggingSetupRecorder.handleFailedStart();
            LOG.error("Failed to start application", t);
            // deploy declares no checked exceptions, so the catch parameter can be rethrown as it
            // stands from a static initialiser. The JVM wraps any non-Error throwable in
            // ExceptionInInitializerError, and the class cannot be used afterwards.
            throw t;
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs the tasks one after another on the calling thread; the first task that throws stops the
     * loop, so no later task runs. The log line reads the step name that each task sets at the
     * start of its deploy, so it names the task just finished.
     */
    private static void deploy(StartupTask[] tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
            LOG.infof("Startup task %s done", STARTUP_CONTEXT.getCurrentBuildStepName());
        }
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        // Set before RUNTIME_INIT runs, so runtime tasks can read the arguments from the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        deploy(RUNTIME_INIT);
        // Reached only after every runtime task has returned, so the printed time covers all of
        // RUNTIME_INIT. The implementation version comes from the package manifest and is null
        // when the manifest gives none.
        Timing.printStartupTime(getName(), getClass().getPackage().getImplementationVersion(), "2.15.2.Final",
                "agroal, amazon-dynamodb, hibernate-validator, jdbc-postgresql, logging-sentry, micrometer, mongodb-client, oidc, opentelemetry, reactive-routes, resteasy, resteasy-jackson, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, swagger-ui, vertx",
                Config.CONFIG.getProfiles().toString(), false, false);
    }

    @Override
    protected void doStop() {
        // Closes the one context that both phases shared.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Passed to Timing.printStartupTime as the application name.
        return "server";
    }

    public static void main(String[] args) {
        // Because main is a static method of this class, the JVM has run the static initialiser,
        // and so all of STATIC_INIT, before this line executes.
        Quarkus.run(args);
    }
}

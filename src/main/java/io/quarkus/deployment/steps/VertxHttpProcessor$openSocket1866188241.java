/*
 * Starts the HTTP server through VertxHttpRecorder.startServer, using the Vert.x supplier, the
 * shutdown context and the IO-thread supplier read from the startup context. Any Throwable raised
 * inside, checked or not, leaves deploy_0 unchanged by way of rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        try {
            HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
            RuntimeValue runtimeConfig = new RuntimeValue(httpConfiguration);
            VertxHttpRecorder recorder = new VertxHttpRecorder(
                    httpBuildTimeConfig, runtimeConfig);
            // This list stays empty, so startServer receives no hot deployment interceptors.
            List hotDeploymentInterceptors = new ArrayList();
            Object vertx = context.getValue("proxykey86");
            // The shutdown context is keyed by its class name rather than a proxykey;
            // VertxProcessor.build reads the same key.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object ioThreads = context.getValue("proxykey55");
            recorder.startServer((Supplier) vertx,
                    (ShutdownContext) shutdownContext,
                    launchMode, false, true,
                    (Supplier) ioThreads,
                    hotDeploymentInterceptors, false);
        } catch (Throwable undeclared$) {
            // Catching everything lets checked exceptions from startServer escape deploy_0, whose
            // signature declares none.
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler needs no throws
        // clause. The erased cast leaves the original Throwable as it was, and because the method
        // never returns normally, its return type serves only to let callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }
}

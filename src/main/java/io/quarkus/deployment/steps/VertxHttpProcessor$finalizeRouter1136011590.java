/*
 * Completes HTTP routing in four steps. It stores a graceful shutdown handler, mounts the router
 * under proxykey427 onto the one under proxykey113 at "/q/", and gathers seven context handlers
 * into a filter list. It then passes all of this to VertxHttpRecorder.finalizeRouter. Apart from
 * the config objects, every input is read from context keys that other tasks put, such as
 * proxykey113 and proxykey114 (preinitializeRouter), proxykey427 (initializeRouter) and proxykey66
 * (cors). Those values must already be stored when deploy runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeConfig = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(
                httpBuildTimeConfig, runtimeConfig);
        // This handler is stored first so that the same object can be read back under proxykey429
        // below and passed to finalizeRouter as the GracefulShutdownFilter.
        context.putValue("proxykey429", recorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey113");
        Object frameworkRouter = context.getValue("proxykey427");
        // The framework router goes under the "/q/" prefix, the same string later passed to
        // finalizeRouter as its second path argument.
        recorder.mountFrameworkRouter(
                (RuntimeValue) mainRouter,
                (RuntimeValue) frameworkRouter, "/q/");
        // The capacity of 7 matches the seven filters added below. The list keeps the order in
        // which filters are added, not priority order, and finalizeRouter receives it as it is.
        ArrayList filters = new ArrayList(7);
        Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        Object handler1 = context.getValue("proxykey30");
        filter1.setHandler((Handler) handler1);
        // Each SimpleFilter takes a handler read from the context, a priority and a
        // failure-handler flag. Two pairs of filters share a priority: 100 (proxykey33,
        // proxykey401) and 199 (proxykey35, proxykey42).
        filter1.setPriority(200);
        filters.add(filter1);
        Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        Object handler2 = context.getValue("proxykey33");
        filter2.setHandler((Handler) handler2);
        filter2.setPriority(100);
        filters.add(filter2);
        Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        Object handler3 = context.getValue("proxykey35");
        filter3.setHandler((Handler) handler3);
        filter3.setPriority(199);
        filters.add(filter3);
        Filters.SimpleFilter filter4 = new Filters.SimpleFilter();
        filter4.setFailureHandler(false);
        Object handler4 = context.getValue("proxykey66");
        filter4.setHandler((Handler) handler4);
        filter4.setPriority(300);
        filters.add(filter4);
        Filters.SimpleFilter filter5 = new Filters.SimpleFilter();
        filter5.setFailureHandler(false);
        Object handler5 = context.getValue("proxykey42");
        filter5.setHandler((Handler) handler5);
        filter5.setPriority(199);
        filters.add(filter5);
        Filters.SimpleFilter filter6 = new Filters.SimpleFilter();
        filter6.setFailureHandler(false);
        Object handler6 = context.getValue("proxykey401");
        filter6.setHandler((Handler) handler6);
        filter6.setPriority(100);
        filters.add(filter6);
        Filters.SimpleFilter filter7 = new Filters.SimpleFilter();
        // This is the only filter marked as a failure handler. Its priority -2147483647 equals
        // Integer.MIN_VALUE + 1, one above the smallest int.
        filter7.setFailureHandler(true);
        Object handler7 = context.getValue("proxykey423");
        filter7.setHandler((Handler) handler7);
        filter7.setPriority(-2147483647);
        filters.add(filter7);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        // This parameter gets an empty Optional. Two later arguments are also fixed here, false
        // and null, so finalizeRouter receives no value from this task for any of them.
        Optional optional = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey405");
        Object consumer = context.getValue("proxykey420");
        Object vertx = context.getValue("proxykey86");
        // proxykey113 is read a second time; it still holds the main router that
        // preinitializeRouter stored.
        Object router = context.getValue("proxykey113");
        Object mutinyRouter = context.getValue("proxykey114");
        Object nonApplicationRouter = context.getValue("proxykey427");
        // LaunchMode.valueOf throws IllegalArgumentException for a name that matches no constant;
        // "NORMAL" is fixed here.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownFilter = context.getValue("proxykey429");
        Object executor = context.getValue("proxykey60");
        // Each Object from the context is cast to the parameter type that finalizeRouter expects.
        // If a key holds a value of another type, the cast throws ClassCastException before the
        // call is made.
        recorder.finalizeRouter(
                (BeanContainer) beanContainer,
                (Consumer) consumer,
                filters,
                (Supplier) vertx,
                liveReloadConfig,
                optional,
                (RuntimeValue) router,
                (RuntimeValue) mutinyRouter,
                (RuntimeValue) nonApplicationRouter, "/", "/q/",
                launchMode,
                false,
                null,
                (GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig,
                (Executor) executor);
    }

    /**
     * Returns a new zero-length array, which deploy passes to deploy_0 as $quarkus$values.
     */
    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }
}

/*
 * Creates a second router from the Vert.x supplier, stores it under proxykey427 and registers
 * nineteen routes. Metrics, Swagger UI, health and OpenAPI paths go on the proxykey427 router,
 * while the two /api paths go on the main router under proxykey113. Each route pairs a BasicRoute
 * with a handler and a HandlerType, and addRoute receives its router as a RuntimeValue read back
 * from the context. The main router must already be stored by preinitializeRouter. finalizeRouter
 * later mounts the proxykey427 router onto it at "/q/", so this task sits between those two.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue runtimeConfig = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(
                httpBuildTimeConfig, runtimeConfig);
        // The value under proxykey86 is cast to Supplier. It is the same key that
        // preinitializeRouter passes to its own initializeRouter call.
        Object vertx = context.getValue("proxykey86");
        // The new router is stored before any route is added, because every addRoute call below
        // except the two /api ones fetches its router by this key.
        context.putValue("proxykey427",
                recorder.initializeRouter(
                        (Supplier) vertx));
        BasicRoute route1 = new BasicRoute();
        route1.setPath("/metrics");
        Object customizer = context.getValue("proxykey88");
        // Only the four /metrics routes set a customizer, each read from its own key (proxykey88,
        // proxykey101, proxykey103, proxykey106); the other routes leave it unset.
        route1.setCustomizer((Consumer) customizer);
        // router is read again before each addRoute. This task stores nothing else under
        // proxykey427, so each read returns the router stored just above.
        Object router = context.getValue("proxykey427");
        Object handler = context.getValue("proxykey100");
        // HandlerType is chosen by name, and "BLOCKING" and "NORMAL" are the only names used in
        // this task. valueOf throws IllegalArgumentException for any name without a matching
        // constant.
        HandlerType handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route1, (Handler) handler,
                handlerType);
        BasicRoute route2 = new BasicRoute();
        route2.setPath("/metrics/*");
        customizer = context.getValue("proxykey101");
        route2.setCustomizer((Consumer) customizer);
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey102");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route2, (Handler) handler,
                handlerType);
        BasicRoute route3 = new BasicRoute();
        route3.setPath("/metrics");
        customizer = context.getValue("proxykey103");
        route3.setCustomizer((Consumer) customizer);
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey105");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route3, (Handler) handler,
                handlerType);
        BasicRoute route4 = new BasicRoute();
        route4.setPath("/metrics/*");
        customizer = context.getValue("proxykey106");
        route4.setCustomizer((Consumer) customizer);
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey107");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route4, (Handler) handler,
                handlerType);
        BasicRoute route5 = new BasicRoute();
        // Both Swagger UI routes share the handler under proxykey117. With Vert.x's
        // trailing-wildcard matching, "/swagger-ui*" also covers any path that merely begins with
        // "/swagger-ui".
        route5.setPath("/swagger-ui");
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey117");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route5, (Handler) handler,
                handlerType);
        BasicRoute route6 = new BasicRoute();
        route6.setPath("/swagger-ui*");
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey117");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route6, (Handler) handler,
                handlerType);
        BasicRoute route7 = new BasicRoute();
        route7.setPath("/health");
        // The health handlers are created here instead of being read from the context, so each
        // health route gets its own new handler instance, always with BLOCKING type.
        handler = new SmallRyeHealthHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route7, (Handler) handler,
                handlerType);
        BasicRoute route8 = new BasicRoute();
        route8.setPath("/health/live");
        handler = new SmallRyeLivenessHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route8, (Handler) handler,
                handlerType);
        BasicRoute route9 = new BasicRoute();
        route9.setPath("/health/ready");
        handler = new SmallRyeReadinessHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route9, (Handler) handler,
                handlerType);
        BasicRoute route10 = new BasicRoute();
        route10.setPath("/health/group");
        handler = new SmallRyeHealthGroupHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route10, (Handler) handler,
                handlerType);
        BasicRoute route11 = new BasicRoute();
        route11.setPath("/health/group/*");
        handler = new SmallRyeIndividualHealthGroupHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route11, (Handler) handler,
                handlerType);
        BasicRoute route12 = new BasicRoute();
        route12.setPath("/health/well");
        handler = new SmallRyeWellnessHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route12, (Handler) handler,
                handlerType);
        BasicRoute route13 = new BasicRoute();
        route13.setPath("/health/started");
        handler = new SmallRyeStartupHandler();
        router = context.getValue("proxykey427");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route13, (Handler) handler,
                handlerType);
        BasicRoute route14 = new BasicRoute();
        route14.setPath("/api/");
        // Only the two /api routes set an order, 20500. They are added to the proxykey113 router,
        // not the proxykey427 one.
        route14.setOrder(20500);
        router = context.getValue("proxykey113");
        handler = context.getValue("proxykey422");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route14, (Handler) handler,
                handlerType);
        BasicRoute route15 = new BasicRoute();
        route15.setPath("/api/*");
        route15.setOrder(20500);
        router = context.getValue("proxykey113");
        handler = context.getValue("proxykey422");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route15, (Handler) handler,
                handlerType);
        BasicRoute route16 = new BasicRoute();
        // All four OpenAPI paths use the handler under proxykey425. Only "/openapi" runs it as
        // BLOCKING; the ".json", ".yaml" and ".yml" paths use NORMAL.
        route16.setPath("/openapi");
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey425");
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route16, (Handler) handler,
                handlerType);
        BasicRoute route17 = new BasicRoute();
        route17.setPath("/openapi.json");
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey425");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route17, (Handler) handler,
                handlerType);
        BasicRoute route18 = new BasicRoute();
        route18.setPath("/openapi.yaml");
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey425");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route18, (Handler) handler,
                handlerType);
        BasicRoute route19 = new BasicRoute();
        route19.setPath("/openapi.yml");
        router = context.getValue("proxykey427");
        handler = context.getValue("proxykey425");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(
                (RuntimeValue) router,
                (Function) route19, (Handler) handler,
                handlerType);
    }

    /**
     * Returns a new zero-length array, which deploy passes to deploy_0 as $quarkus$values.
     */
    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }
}

/*
 * Builds the full list of beans the Arc container can resolve, as ReflectiveBean instances of
 * three kinds. Synthetic beans get their instances from suppliers that startup tasks put in
 * ArcRecorder.supplierMap. The generated config roots are served as the same objects on every
 * lookup. Framework beans are built by reflection or from producer calls. getComponents returns
 * them with QUALIFIERS, a set that ReflectiveBean.resolve also reads to tell qualifiers apart from
 * other annotations at injection points. Request-scoped CurrentVertxRequest is reached through
 * CurrentVertxRequestProxy, which forwards each call to the current request's instance.
 */
package io.quarkus.arc.setup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.inject.Singleton;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

/**
 * The beans that the recorders and handlers look up: the synthetic beans whose suppliers the
 * SyntheticBeansProcessor tasks hand to {@link ArcRecorder#supplierMap}, the config roots, and the
 * framework beans a request or a job reaches.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /** The qualifiers that the beans and their callers use. */
    static final Set<String> QUALIFIERS = Set.of("javax.enterprise.inject.Any", "javax.enterprise.inject.Default",
            "javax.inject.Named", "javax.enterprise.context.Initialized", "javax.enterprise.context.BeforeDestroyed",
            "javax.enterprise.context.Destroyed", "io.quarkus.agroal.DataSource", "io.quarkus.agroal.runtime.JdbcDriver",
            "io.quarkus.micrometer.runtime.MeterFilterConstraint", "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness", "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness", "io.smallrye.health.api.HealthGroup");

    /**
     * Config roots are read while the list is built, so they must already be set; a null root
     * would make List.of throw. Entries in supplierMap and producer calls are read only when each
     * bean is first created, not when this method runs.
     */
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // The key is looked up only at bean creation, so it must match the key under which a
        // startup task registered its supplier before the bean is first used.
        synthetic(beans, io.agroal.api.AgroalDataSource.class, "io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
        synthetic(beans, io.quarkus.agroal.runtime.DataSourceSupport.class, "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        synthetic(beans, io.quarkus.datasource.runtime.DataSourcesHealthSupport.class, "io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        synthetic(beans, io.vertx.core.Vertx.class, "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c");
        synthetic(beans, io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class, "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c");
        // root.getClass() is the config object's runtime class, so the bean's types are that class
        // and its supertypes. The lambda captures this iteration's root, so each bean returns its
        // own object.
        for (Object root : List.of(Config.DataSourcesRuntimeConfig, Config.DataSourcesBuildTimeConfig,
                Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig)) {
            beans.add(new ReflectiveBean<>(root.getClass(), Singleton.class, () -> root));
        }
        // Two-argument beans are built by ReflectiveBean.create: the @Inject or no-arg constructor
        // first, then the @Inject fields, then @PostConstruct.
        beans.add(new ReflectiveBean<>(io.quarkus.agroal.runtime.DataSources.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.quarkus.vertx.http.runtime.security.HttpAuthenticator.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.quarkus.vertx.http.runtime.security.HttpAuthorizer.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.quarkus.security.spi.runtime.AuthorizationController.class, Singleton.class));
        // Each creation of this bean builds a new IdentityProviderManagerCreator by reflection and
        // takes its ipm(). While an application context is active, the context's cached instance
        // is reused instead.
        beans.add(new ReflectiveBean<>(io.quarkus.security.identity.IdentityProviderManager.class, ApplicationScoped.class,
                () -> ((IdentityProviderManagerCreator) ReflectiveBean.create(IdentityProviderManagerCreator.class)).ipm()));
        // With no proxiedBy, get hands out a JDK proxy that implements only the interfaces
        // SecurityIdentityAssociation itself declares.
        beans.add(new ReflectiveBean<>(SecurityIdentityAssociation.class, RequestScoped.class));
        // A JDK proxy can only implement interfaces and cannot stand in for the class
        // CurrentVertxRequest, so the subclass proxy receives the supplier of the current instance
        // instead.
        beans.add(new ReflectiveBean<>(CurrentVertxRequest.class, RequestScoped.class).proxiedBy(CurrentVertxRequestProxy::new));
        beans.add(new ReflectiveBean<>(io.quarkus.opentelemetry.runtime.tracing.DelayedAttributes.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.quarkus.opentelemetry.runtime.tracing.LateBoundSampler.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.smallrye.health.SmallRyeHealthReporter.class, Singleton.class));
        beans.add(new ReflectiveBean<>(io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory.class, Singleton.class));
        // qualifiedBy leaves Readiness and Any as the bean's qualifiers, dropping Default, so
        // under CDI matching it is found by @Readiness or @Any and not by an unqualified lookup.
        beans.add(new ReflectiveBean<>(io.quarkus.agroal.runtime.health.DataSourceHealthCheck.class, ApplicationScoped.class)
                .qualifiedBy(org.eclipse.microprofile.health.Readiness.Literal.INSTANCE));
        // Each creation of the singleton makes a new provider configured from
        // Config.PrometheusRuntimeConfig. The producer combines that configuration, the provider's
        // collector registry and a clock.
        beans.add(new ReflectiveBean<>(io.micrometer.prometheus.PrometheusMeterRegistry.class, Singleton.class, () -> {
            io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider provider = new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider();
            return new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer().registry(
                    provider.configure(Config.PrometheusRuntimeConfig), provider.collectorRegistry(),
                    new io.quarkus.micrometer.runtime.ClockProvider().clock());
        }));
        // The OASFilter supplier is fetched from supplierMap and called only when this bean is
        // created, together with the MicroProfile config current at that moment.
        beans.add(new ReflectiveBean<>(io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService.class, ApplicationScoped.class,
                () -> new io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService(
                        (org.eclipse.microprofile.openapi.OASFilter) ArcRecorder.supplierMap.get(
                                "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c").get(),
                        org.eclipse.microprofile.config.ConfigProvider.getConfig())));
        synthetic(beans, io.quarkus.oidc.runtime.TenantConfigBean.class, "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c");
        synthetic(beans, io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache.class, "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c");
        beans.add(new ReflectiveBean<>(io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, ApplicationScoped.class));
        beans.add(new ReflectiveBean<>(io.quarkus.oidc.runtime.OidcAuthenticationMechanism.class, ApplicationScoped.class));
        beans.add(new ReflectiveBean<>(io.quarkus.oidc.runtime.OidcIdentityProvider.class, ApplicationScoped.class));
        // Request spans go to the log, under io.opentelemetry.exporter.logging, at INFO.
        beans.add(new ReflectiveBean<>(io.opentelemetry.exporter.logging.LoggingSpanExporter.class, Singleton.class,
                io.opentelemetry.exporter.logging.LoggingSpanExporter::create));
        synthetic(beans, software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder.class, "software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c");
        synthetic(beans, io.quarkus.mongodb.runtime.MongoClientSupport.class, "io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        // Unlike the roots in the loop above, MongodbConfig is dereferenced here through
        // getClass(), so it must be non-null when getComponents runs.
        beans.add(new ReflectiveBean<>(Config.MongodbConfig.getClass(), Singleton.class, () -> Config.MongodbConfig));
        beans.add(new ReflectiveBean<>(io.quarkus.mongodb.runtime.MongoClients.class, Singleton.class));
        // Each creation of the Validator singleton asks a new ValidatorProvider for its validator.
        beans.add(new ReflectiveBean<>(javax.validation.Validator.class, Singleton.class,
                () -> new io.quarkus.hibernate.validator.runtime.ValidatorProvider().validator()));
        beans.add(new ReflectiveBean<>(org.projectnessie.server.filters.SinglePageAppRoutingFilter.class, ApplicationScoped.class));
        // Only the bean list and QUALIFIERS carry content; every other argument is empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap(),
                Collections::emptyList, Collections.emptyMap(), QUALIFIERS);
    }

    /**
     * Registers type as a singleton whose instance is whatever the supplier stored under key
     * yields. The map is consulted at creation, not here, so the task that fills key only has to
     * run before first use.
     */
    private static void synthetic(List<InjectableBean<?>> beans, Class<?> type, String key) {
        beans.add(new ReflectiveBean<>(type, Singleton.class, () -> ArcRecorder.supplierMap.get(key).get()));
    }

    /** Reaches the current request's {@link CurrentVertxRequest} from each call. */
    static class CurrentVertxRequestProxy extends CurrentVertxRequest {

        /**
         * The supplier from ReflectiveBean.get looks up the request context on every call. This
         * object keeps no request state of its own, so one proxy serves every request.
         */
        private final Supplier<CurrentVertxRequest> current;

        CurrentVertxRequestProxy(Supplier<CurrentVertxRequest> current) {
            this.current = current;
        }

        @Override
        public RoutingContext getCurrent() {
            // Each override calls the supplier afresh, so the call reaches the instance of
            // whichever request context is active at that time.
            return current.get().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext routingContext) {
            return current.get().setCurrent(routingContext);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext routingContext, Object otherHttpContextObject) {
            return current.get().setCurrent(routingContext, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return current.get().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            current.get().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}

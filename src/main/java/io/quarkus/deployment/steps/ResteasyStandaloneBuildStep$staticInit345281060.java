/*
 * Assembles a QuarkusResteasyDeployment with fixed settings and hands it to
 * ResteasyStandaloneRecorder.staticInit with the path "/api". Unlike the other steps here, it
 * stores nothing in the startup context, so its effect lies entirely in what staticInit does with
 * the deployment. Resources, providers and the injector factory are all named as fully qualified
 * class-name strings rather than class references. Each collection setter called here receives a
 * new collection, either empty or filled, never null. All settings are applied to the one
 * deployment object before the final staticInit call consumes it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    public ResteasyStandaloneBuildStep$staticInit345281060() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // Empty holder: this step supplies the recorder with no runtime configuration.
        RuntimeValue runtimeValue = new RuntimeValue<>();
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(runtimeValue);
        // Every setter below must run before staticInit at the end, which receives this object
        // fully configured.
        QuarkusResteasyDeployment resteasyDeployment = new QuarkusResteasyDeployment();
        // Each of these empty maps and lists is a distinct new instance, so no two settings share
        // one collection.
        resteasyDeployment.setLanguageExtensions(new HashMap<>());
        resteasyDeployment.setResourceClasses(new ArrayList<>());
        resteasyDeployment.setConstructedDefaultContextObjects(new HashMap<>());
        // Of the seven boolean settings in this method, only addCharset is true. Wider request
        // matching, the deployment-sensitive factory, built-in registration, container form
        // params, the async job service and security are all off.
        resteasyDeployment.setWiderRequestMatching(false);
        resteasyDeployment.setDefaultContextObjects(new HashMap<>());
        resteasyDeployment.setDeploymentSensitiveFactoryEnabled(false);
        resteasyDeployment.setRegisterBuiltin(false);
        resteasyDeployment.setResourceFactories(new ArrayList<>());
        resteasyDeployment.setUseContainerFormParams(false);
        resteasyDeployment.setActualResourceClasses(new ArrayList<>());
        resteasyDeployment.setJndiResources(new ArrayList<>());
        // Capacity 8 equals the eight resource names added below, so the list never has to grow
        // while it is filled.
        List<String> scannedResourceClasses = new ArrayList<>(8);
        scannedResourceClasses.add("org.projectnessie.services.rest.RestRefLogResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestV2TreeResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestNamespaceResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestDiffResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestTreeResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestContentResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestConfigResource");
        scannedResourceClasses.add("org.projectnessie.services.rest.RestV2ConfigResource");
        // Resources arrive only as this scanned name list; resourceClasses and
        // actualResourceClasses above stay empty.
        resteasyDeployment.setScannedResourceClasses(scannedResourceClasses);
        // The async job limits and base path are supplied even though
        // setAsyncJobServiceEnabled(false) follows; they are passed regardless of that switch.
        resteasyDeployment.setAsyncJobServiceMaxJobResults(100);
        resteasyDeployment.setAsyncJobServiceThreadPoolSize(100);
        resteasyDeployment.setAsyncJobServiceBasePath("/asynch/jobs");
        // An empty map, so no scanned resource is paired with a builder.
        resteasyDeployment.setScannedResourceClassesWithBuilder(new HashMap<>());
        resteasyDeployment.setAsyncJobServiceEnabled(false);
        resteasyDeployment.setAddCharset(true);
        // Capacity 48 equals the 48 provider names added below, so filling the list causes no
        // resize. If a name is added or removed, the capacity no longer matches, but the list
        // still works.
        List<String> providerClasses = new ArrayList<>(48);
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
        providerClasses.add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        providerClasses.add("org.projectnessie.services.rest.NamespaceParamConverterProvider");
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
        providerClasses.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        providerClasses.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        providerClasses.add("org.projectnessie.services.rest.ConstraintViolationExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
        providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        providerClasses.add("io.quarkus.micrometer.runtime.binder.RestClientMetricsFilter");
        providerClasses.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        providerClasses.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        providerClasses.add("org.jboss.resteasy.plugins.providers.FileProvider");
        providerClasses.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        providerClasses.add("org.projectnessie.services.rest.NessieExceptionMapper");
        providerClasses.add("org.projectnessie.services.rest.ValidationExceptionMapper");
        providerClasses.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        providerClasses.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        providerClasses.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        providerClasses.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        providerClasses.add("org.projectnessie.services.rest.InstantParamConverterProvider");
        providerClasses.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        providerClasses.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        providerClasses.add("org.projectnessie.services.rest.ReferenceTypeParamConverterProvider");
        providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        providerClasses.add("org.projectnessie.services.rest.NessieJaxRsJsonMappingExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        providerClasses.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        providerClasses.add("org.projectnessie.services.rest.NessieJaxRsJsonParseExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        providerClasses.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        providerClasses.add("org.projectnessie.server.rest.ResteasyExceptionMapper");
        providerClasses.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        providerClasses.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        providerClasses.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        providerClasses.add("org.projectnessie.services.rest.ContentKeyParamConverterProvider");
        // Providers, like resources, go in as class-name strings. actualProviderClasses,
        // scannedProviderClasses and providers are each set to empty lists below, so this list is
        // the only source of providers set here.
        resteasyDeployment.setProviderClasses(providerClasses);
        // Given as a string, like the other class names. It sits in the same
        // io.quarkus.resteasy.common.runtime package as the recorder used by the
        // setupResteasyInjection step.
        resteasyDeployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        resteasyDeployment.setResources(new ArrayList<>());
        // The value is passed as a long literal, unlike the int arguments of the other async job
        // setters.
        resteasyDeployment.setAsyncJobServiceMaxWait(300000L);
        resteasyDeployment.setMediaTypeMappings(new HashMap<>());
        resteasyDeployment.setJndiComponentResources(new ArrayList<>());
        resteasyDeployment.setUnwrappedExceptions(new ArrayList<>());
        resteasyDeployment.setActualProviderClasses(new ArrayList<>());
        resteasyDeployment.setScannedProviderClasses(new ArrayList<>());
        resteasyDeployment.setScannedJndiComponentResources(new ArrayList<>());
        resteasyDeployment.setSecurityEnabled(false);
        // Properties get a TreeMap while the other maps are HashMaps, so any keys added later
        // iterate in sorted order.
        resteasyDeployment.setProperties(new TreeMap<>());
        resteasyDeployment.setProviders(new ArrayList<>());
        // Final call: the configured deployment is consumed with "/api" as its path.
        recorder.staticInit(resteasyDeployment, "/api");
    }

    public Object[] $quarkus$createArray() {
        // deploy_0 never reads the array.
        Object[] ret = new Object[0];
        return ret;
    }

}

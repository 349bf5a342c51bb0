/*
 * Registers runtime-initialized synthetic beans with ArC by mapping bean identifiers to suppliers
 * taken from the shared StartupContext. deploy_0 first turns four RuntimeValue entries
 * (proxykey74, proxykey113, proxykey114 and proxykey391) into suppliers with createSupplier and
 * stores them as proxykey395 to proxykey398. It then reads those back, along with values other
 * tasks stored, such as the Vert.x instance and event-loop suppliers from VertxCoreProcessor's
 * build step. The finished map goes to initRuntimeSupplierBeans in one call, so every task
 * producing these keys has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        ArcRecorder recorder = new ArcRecorder();
        // Each getValue result is cast to RuntimeValue, so a value of another type under these
        // source keys fails here with ClassCastException.
        context.putValue("proxykey395", recorder.createSupplier((RuntimeValue)context.getValue("proxykey74")));
        context.putValue("proxykey396", recorder.createSupplier((RuntimeValue)context.getValue("proxykey113")));
        context.putValue("proxykey397", recorder.createSupplier((RuntimeValue)context.getValue("proxykey114")));
        // proxykey398 is written here and read back below as the DynamoDbClientBuilder supplier,
        // so these four puts must stay ahead of the map building.
        context.putValue("proxykey398", recorder.createSupplier((RuntimeValue)context.getValue("proxykey391")));
        // Each key joins a type name with a suffix and reaches the recorder unchanged, so it has
        // to be copied exactly. The values are plain Objects and are not type-checked here.
        HashMap supplierBeans = new HashMap();
        Object dynamoDbClientBuilderSupplier = context.getValue("proxykey398");
        supplierBeans.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", dynamoDbClientBuilderSupplier);
        // proxykey86, proxykey89 and proxykey90 are stored by VertxCoreProcessor's build step as
        // the Vert.x instance and the main and boss event-loop suppliers, so that step must run
        // before this one.
        Object vertxSupplier = context.getValue("proxykey86");
        supplierBeans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertxSupplier);
        Object smallRyeManagedExecutorSupplier = context.getValue("proxykey78");
        supplierBeans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", smallRyeManagedExecutorSupplier);
        Object routerSupplier = context.getValue("proxykey396");
        supplierBeans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", routerSupplier);
        // Unlike the other entries, this one is looked up by a key named after StartupContext
        // rather than a proxykey, and is registered under the java.lang.Object identifier.
        Object rawCommandLineArgsSupplier = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        supplierBeans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", rawCommandLineArgsSupplier);
        // Two EventLoopGroup entries share the type name and differ only in their suffix, so
        // swapping the two suffixes would swap the main and boss groups.
        Object mainEventLoopGroupSupplier = context.getValue("proxykey89");
        supplierBeans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroupSupplier);
        Object bossEventLoopGroupSupplier = context.getValue("proxykey90");
        supplierBeans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroupSupplier);
        Object mutinyRouterSupplier = context.getValue("proxykey397");
        supplierBeans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouterSupplier);
        Object oasFilterSupplier = context.getValue("proxykey127");
        supplierBeans.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilterSupplier);
        Object httpBinderConfigurationSupplier = context.getValue("proxykey395");
        supplierBeans.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c", httpBinderConfigurationSupplier);
        Object tenantConfigBeanSupplier = context.getValue("proxykey98");
        supplierBeans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBeanSupplier);
        Object userInfoCacheSupplier = context.getValue("proxykey95");
        supplierBeans.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCacheSupplier);
        Object agroalDataSourceSupplier = context.getValue("proxykey109");
        supplierBeans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", agroalDataSourceSupplier);
        // All thirteen entries are handed over in this single call; adding a bean means one more
        // getValue and put pair before it.
        recorder.initRuntimeSupplierBeans(supplierBeans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

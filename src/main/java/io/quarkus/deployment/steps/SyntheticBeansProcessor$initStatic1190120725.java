/*
 * Registers the synthetic beans that ArC sets up during static initialization, mapping bean
 * identifiers to suppliers read from the shared StartupContext. deploy_0 wraps the RuntimeValue
 * under "proxykey51" in a supplier stored as "proxykey393". It reads that back along with four
 * values stored by earlier tasks and hands the five-entry map to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] __args) {
        ArcRecorder recorder = new ArcRecorder();
        // This is stored before the map is built because the DataSourcesHealthSupport entry reads
        // it back from the context.
        context.putValue("proxykey393", recorder.createSupplier((RuntimeValue)context.getValue("proxykey51")));
        // Keys have to be copied exactly. Unlike the RuntimeValue above, the values are not cast.
        HashMap supplierBeans = new HashMap();
        Object jacksonSupportSupplier = context.getValue("proxykey120");
        supplierBeans.put("io_quarkus_jackson_runtime_JacksonSupport_97d170e1550eee4afc0af065b78cda302a97674c", jacksonSupportSupplier);
        Object mongoClientSupportSupplier = context.getValue("proxykey125");
        supplierBeans.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", mongoClientSupportSupplier);
        Object dataSourceSupportSupplier = context.getValue("proxykey46");
        supplierBeans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupportSupplier);
        Object resteasyConfigSupportSupplier = context.getValue("proxykey39");
        supplierBeans.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", resteasyConfigSupportSupplier);
        Object dataSourcesHealthSupportSupplier = context.getValue("proxykey393");
        supplierBeans.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourcesHealthSupportSupplier);
        // SyntheticBeansProcessor's initRuntime step passes its own map to
        // initRuntimeSupplierBeans, and no key appears in both maps.
        recorder.initStaticSupplierBeans(supplierBeans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

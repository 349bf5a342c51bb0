/*
 * Builds the data source health support from the build-time data source config and stores it in
 * the startup context, where a later task reads it.
 */
package io.quarkus.deployment.steps;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1861722211 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
            deploy_0(context, $quarkus$createArray());
        }

        /**
         * This task must run before the one that reads the key, since only the stored value links
         * them.
         */
        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            // SyntheticBeansProcessor.initStatic reads the health support from "proxykey51".
            context.putValue("proxykey51", new io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder().configureDataSourcesHealthSupport(io.quarkus.runtime.generated.Config.DataSourcesBuildTimeConfig));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public DataSourcesExcludedFromHealthChecksProcessor$produceBean1861722211() {
        }
    }

/*
 * Builds a datasource support object with a single entry, the default PostgreSQL datasource, and
 * hands it to the Agroal recorder. The resulting supplier is published in the startup context
 * under "proxykey46". The object is filled field by field before the recorder call, so every field
 * must be set before dataSourceSupportSupplier sees it. No value from other steps is read.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
io.quarkus.agroal.runtime.DataSourceSupport dataSourceSupport = new io.quarkus.agroal.runtime.DataSourceSupport();
                dataSourceSupport.disableSslSupport = false;
                
                dataSourceSupport.mpMetricsPresent = true;
                
                // The map is keyed by datasource name. A second put with the same key would
                // replace the earlier entry.
                java.util.Map entriesMap = new java.util.HashMap();
                
                io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
                entry.dataSourceName = "<default>";
                
                entry.resolvedDbKind = "postgresql";
                
                entry.resolvedDriverClass = "org.postgresql.Driver";
                
                // Marks the only entry as the default. Its key and dataSourceName are both the
                // same "<default>" string.
                entry.isDefault = true;
                entriesMap.put("<default>", entry);
                dataSourceSupport.entries = entriesMap;
                
            // The context holds the supplier returned by the recorder, not the support object
            // itself.
            context.putValue("proxykey46", recorder.dataSourceSupportSupplier(dataSourceSupport));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public AgroalProcessor$generateDataSourceSupportBean1262883253() {
        }
    }

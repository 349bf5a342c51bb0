/*
 * Runs one startup step: it asks the Agroal recorder for a supplier of the "<default>" datasource,
 * built from the datasource runtime config. The supplier is stored in the shared startup context
 * under "proxykey109", where later steps can read it.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceBeans109901991 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
            // The argument array is always empty, and deploy_0 never reads args.
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    context.putValue("proxykey109", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("<default>", io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public AgroalProcessor$generateDataSourceBeans109901991() {
        }
    }

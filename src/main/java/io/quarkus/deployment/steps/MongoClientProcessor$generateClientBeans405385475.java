/*
 * Initializes MongoDB clients by passing the MongoDB runtime config and the support value under
 * "proxykey372" to the recorder. Nothing is written back to the startup context, so the step's
 * effect stays within the recorder call.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$generateClientBeans405385475 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.mongodb.runtime.MongoClientRecorder recorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
            java.lang.Object supportSupplier = context.getValue("proxykey372");
// The support value is cast to RuntimeValue, so the step that stores "proxykey372" must have run
// before this one.
recorder.performInitialization(io.quarkus.runtime.generated.Config.MongodbConfig, ((io.quarkus.runtime.RuntimeValue)supportSupplier));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public MongoClientProcessor$generateClientBeans405385475() {
        }
    }

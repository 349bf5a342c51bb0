/*
 * Builds the MongoDB client support supplier from two lists and a flag, and stores it under
 * "proxykey125". The only connection pool listener is the value another step left under
 * "proxykey44", so that step must have run first.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$build872006160 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("MongoClientProcessor.build");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.mongodb.runtime.MongoClientRecorder recorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
            // No BSON discriminators are registered; the list is empty but not null.
            java.util.List bsonDiscriminators = new java.util.ArrayList<>();
            // Capacity 1 fits the single listener added below.
            java.util.List connectionPoolListeners = new java.util.ArrayList<>(1);
            
            java.lang.Object connectionPoolListener = context.getValue("proxykey44");
connectionPoolListeners.add(connectionPoolListener);
            // The flag is passed as false. The context then holds the supplier, not a support
            // object.
            context.putValue("proxykey125", recorder.mongoClientSupportSupplier(bsonDiscriminators, connectionPoolListeners, false));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public MongoClientProcessor$build872006160() {
        }
    }

/*
 * Creates the Micrometer connection-pool listener through MongoClientRecorder and stores it in the
 * startup context for the Mongo client setup task.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$setupMetrics1123455601 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("MongoClientProcessor.setupMetrics");
            deploy_0(context, $quarkus$createArray());
        }

        /**
         * The returned listener is stored as is; the recorder is made only for this call.
         */
        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            // MongoClientProcessor.build reads this listener from "proxykey44".
            context.putValue("proxykey44", new io.quarkus.mongodb.runtime.MongoClientRecorder().createMicrometerConnectionPoolListener());
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public MongoClientProcessor$setupMetrics1123455601() {
        }
    }

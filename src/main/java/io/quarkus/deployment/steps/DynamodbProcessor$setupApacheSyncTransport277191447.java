/*
 * Reads the synchronous client settings out of the DynamoDB runtime config through the DynamoDB
 * recorder. The result is stored in the startup context under "proxykey382", and nothing else is
 * read or written.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
                // The recorder is constructed with the config, so getSyncConfig needs no
                // arguments.
                io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
                
            context.putValue("proxykey382", recorder.getSyncConfig());
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public DynamodbProcessor$setupApacheSyncTransport277191447() {
        }
    }

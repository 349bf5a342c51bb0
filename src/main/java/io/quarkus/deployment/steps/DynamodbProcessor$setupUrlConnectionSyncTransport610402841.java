/*
 * Sets up the URL-connection sync transport for DynamoDB. It takes the DynamoDB sync config and
 * stores it under "proxykey378", then reads it back by that key. The URL-connection transport
 * recorder gets that value together with the service name "dynamodb", and its result is stored
 * under "proxykey379".
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupUrlConnectionSyncTransport610402841 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder recorder = new io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder();
            io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
                io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder dynamodbRecorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
                
            context.putValue("proxykey378", dynamodbRecorder.getSyncConfig());
// The put just above must come first, since this read expects the sync config under the same key.
java.lang.Object dynamodbSyncConfig = context.getValue("proxykey378");
// The client-builder step reads "proxykey379" as its transport value, so this step must run before
// that one.
context.putValue("proxykey379", recorder.configureSync("dynamodb", ((io.quarkus.runtime.RuntimeValue)dynamodbSyncConfig)));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public DynamodbProcessor$setupUrlConnectionSyncTransport610402841() {
        }
    }

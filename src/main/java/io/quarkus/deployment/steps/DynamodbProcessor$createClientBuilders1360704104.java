/*
 * Creates a configured synchronous DynamoDB client builder in two stages. First, the DynamoDB
 * recorder, built from the DynamoDB runtime config, produces AWS config, SDK config and a sync
 * builder. The builder is made from the transport value under "proxykey379", and each result is
 * stored in the context. Then the common Amazon recorder reads all three back by key. It combines
 * them with an empty interceptor setting under the service name "dynamodb" and stores the result
 * under "proxykey391".
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$createClientBuilders1360704104 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
                io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
                
            io.quarkus.amazon.common.runtime.AmazonClientRecorder amazonClientRecorder = new io.quarkus.amazon.common.runtime.AmazonClientRecorder();
            
            context.putValue("proxykey388", recorder.getAwsConfig());
context.putValue("proxykey389", recorder.getSdkConfig());
// The transport value must already have been stored by another step; it is cast to RuntimeValue at
// the call.
java.lang.Object transportConfig = context.getValue("proxykey379");
context.putValue("proxykey390", recorder.createSyncBuilder(((io.quarkus.runtime.RuntimeValue)transportConfig)));
            // Interceptors are set to an empty Optional, so configure receives no interceptor
            // classes.
            io.quarkus.amazon.common.runtime.SdkBuildTimeConfig sdkBuildTimeConfig = new io.quarkus.amazon.common.runtime.SdkBuildTimeConfig();
            sdkBuildTimeConfig.interceptors = java.util.Optional.empty();
            // These three reads return the values stored just above under "proxykey390",
            // "proxykey388" and "proxykey389", so the puts must come first.
            java.lang.Object builder = context.getValue("proxykey390");
java.lang.Object awsConfig = context.getValue("proxykey388");
java.lang.Object sdkConfig = context.getValue("proxykey389");
context.putValue("proxykey391", amazonClientRecorder.configure(((io.quarkus.runtime.RuntimeValue)builder), ((io.quarkus.runtime.RuntimeValue)awsConfig), ((io.quarkus.runtime.RuntimeValue)sdkConfig), sdkBuildTimeConfig, "dynamodb"));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public DynamodbProcessor$createClientBuilders1360704104() {
        }
    }

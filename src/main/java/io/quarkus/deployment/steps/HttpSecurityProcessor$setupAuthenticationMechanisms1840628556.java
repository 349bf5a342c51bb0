/*
 * Creates two HTTP security handlers from one recorder built on the HTTP build-time config. The
 * authentication mechanism handler is stored under "proxykey30" and the permission check handler
 * under "proxykey33". No value from other steps is read.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.vertx.http.runtime.HttpBuildTimeConfig config = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
                // The recorder receives a fresh, empty RuntimeValue along with the config. Nothing
                // in this step sets its content.
                io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>();
                
            io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(runtimeValue, config);
            
            
            // Both handlers come from the same recorder instance, so they share the RuntimeValue
            // and config given to its constructor.
            context.putValue("proxykey30", recorder.authenticationMechanismHandler(true));
context.putValue("proxykey33", recorder.permissionCheckHandler());
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
        }
    }

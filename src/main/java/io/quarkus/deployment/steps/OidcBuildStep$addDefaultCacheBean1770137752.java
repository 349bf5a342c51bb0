/*
 * Sets up the OIDC token cache from the OIDC runtime config and the Vert.x supplier under
 * "proxykey86". The result is stored under "proxykey95".
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
            java.lang.Object vertx = context.getValue("proxykey86");
// Vert.x is passed as a Supplier and is not resolved in this step.
context.putValue("proxykey95", recorder.setupTokenCache(io.quarkus.runtime.generated.Config.OidcConfig, ((java.util.function.Supplier<io.vertx.core.Vertx>)vertx)));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public OidcBuildStep$addDefaultCacheBean1770137752() {
        }
    }

/*
 * Runs OIDC setup with the OIDC runtime config, the TLS config and the Vert.x supplier under
 * "proxykey86". The result is stored under "proxykey98".
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$setup635434700 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("OidcBuildStep.setup");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
            java.lang.Object vertx = context.getValue("proxykey86");
// Like the token cache step, this reads "proxykey86", so whichever step stores Vert.x must run
// before both.
context.putValue("proxykey98", recorder.setup(io.quarkus.runtime.generated.Config.OidcConfig, ((java.util.function.Supplier<io.vertx.core.Vertx>)vertx), io.quarkus.runtime.generated.Config.TlsConfig));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public OidcBuildStep$setup635434700() {
        }
    }

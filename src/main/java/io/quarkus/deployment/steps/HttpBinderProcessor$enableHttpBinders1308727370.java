/*
 * Decides from the Micrometer config whether the HTTP server and client binders are enabled. Both
 * flags, with the HTTP server, HTTP client and Vert.x configs, go to
 * MicrometerRecorder.configureHttpMetrics.
 */
package io.quarkus.deployment.steps;

public class HttpBinderProcessor$enableHttpBinders1308727370 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.micrometer.runtime.config.MicrometerConfig config = io.quarkus.runtime.generated.Config.MicrometerConfig;
            // checkBinderEnabledWithDefault resolves each binder option against the config's own
            // default, so the flags are fixed here, before the binder configuration is built.
            boolean server = config.checkBinderEnabledWithDefault(config.binder.httpServer);
            boolean client = config.checkBinderEnabledWithDefault(config.binder.httpClient);
            // SyntheticBeansProcessor.initRuntime reads the binder configuration from "proxykey74".
            context.putValue("proxykey74", new io.quarkus.micrometer.runtime.MicrometerRecorder().configureHttpMetrics(server, client, io.quarkus.runtime.generated.Config.HttpServerConfig, io.quarkus.runtime.generated.Config.HttpClientConfig, io.quarkus.runtime.generated.Config.VertxConfig));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public HttpBinderProcessor$enableHttpBinders1308727370() {
        }
    }

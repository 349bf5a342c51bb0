/*
 * Runs in static init as the last task of STATIC_INIT. It wraps the HTTP runtime configuration in
 * a RuntimeValue, asks OpenApiRecorder for a security filter supplier built from it, and stores
 * that supplier in the startup context.
 */
package io.quarkus.deployment.steps;

public class SmallRyeOpenApiProcessor$addAutoFilters1398204516 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.addAutoFilters");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runtime.generated.Config.HttpConfiguration_2);
            // No security scheme is added to the document, so the filter is null. SyntheticBeansProcessor.initRuntime
            // reads the supplier from "proxykey127".
            context.putValue("proxykey127", new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(runtimeValue).autoSecurityFilterSupplier(null));
        }

/**
 * The step records no arguments, so the array is empty and deploy_0 never reads it.
 */
public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public SmallRyeOpenApiProcessor$addAutoFilters1398204516() {
        }
    }

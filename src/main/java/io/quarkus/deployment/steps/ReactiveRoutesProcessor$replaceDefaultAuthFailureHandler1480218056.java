/*
 * Creates an authentication failure handler at startup and stores it under "proxykey35" in the
 * startup context. It follows the same deploy and deploy_0 sequence as the route step, but here
 * the RuntimeValue handed to VertxWebRecorder is empty and only the build-time HTTP config is
 * supplied.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.web.runtime.VertxWebRecorder;

public class ReactiveRoutesProcessor$replaceDefaultAuthFailureHandler1480218056 implements StartupTask {

    public ReactiveRoutesProcessor$replaceDefaultAuthFailureHandler1480218056() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ReactiveRoutesProcessor.replaceDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        // Empty holder: this step passes no runtime HTTP configuration to the recorder.
        RuntimeValue runtimeValue = new RuntimeValue<>();
        startupContext.putValue("proxykey35",
                new VertxWebRecorder(runtimeValue, httpBuildTimeConfig).addAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        // deploy_0 ignores the array, so its zero length has no effect.
        Object[] ret = new Object[0];
        return ret;
    }

}

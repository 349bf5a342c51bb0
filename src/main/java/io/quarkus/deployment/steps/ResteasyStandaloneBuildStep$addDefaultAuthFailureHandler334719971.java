/*
 * Creates the default RESTEasy authentication failure handler at startup and places it in the
 * startup context under "proxykey42". deploy sets the step name and delegates to deploy_0, which
 * builds a ResteasyStandaloneRecorder around an empty RuntimeValue.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {

    public ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // Empty holder: this step passes no HTTP configuration to the recorder.
        RuntimeValue runtimeValue = new RuntimeValue<>();
        startupContext.putValue("proxykey42",
                new ResteasyStandaloneRecorder(runtimeValue).defaultAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        // deploy_0 never reads the array.
        Object[] ret = new Object[0];
        return ret;
    }

}

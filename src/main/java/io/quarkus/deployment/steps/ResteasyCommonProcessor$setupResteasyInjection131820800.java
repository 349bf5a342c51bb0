/*
 * Sets up the RESTEasy injector factory at startup and stores the object that setup() returns
 * under "proxykey417" for later steps. deploy names the step and then calls deploy_0 with an empty
 * parameter array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    public ResteasyCommonProcessor$setupResteasyInjection131820800() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // The recorder takes no configuration, and later readers of "proxykey417" depend on this
        // key staying the same.
        startupContext.putValue("proxykey417", new ResteasyInjectorFactoryRecorder().setup());
    }

    public Object[] $quarkus$createArray() {
        Object[] ret = new Object[0];
        return ret;
    }

}

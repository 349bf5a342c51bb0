/*
 * Creates the CORS handler from the runtime HTTP config and stores it in the startup context under
 * proxykey66.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    /**
     * Startup task deploy method, this is what the system will call
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkus$values) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        // finalizeRouter reads this key back as the handler of its priority 300 filter, so this
        // task has to run before that one.
        context.putValue("proxykey66",
                new CORSRecorder(httpConfiguration).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        Object[] values = {};
        return values;
    }
}

/*
 * Creates the Sentry log handler value from the runtime Sentry config and stores it under
 * "proxykey62" in the startup context. deploy names the step and calls deploy_0, which uses a
 * fresh SentryHandlerValueFactory each time.
 */
package io.quarkus.deployment.steps;

import io.quarkus.logging.sentry.SentryHandlerValueFactory;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class SentryProcessor$addSentryLogHandler1613402751 implements StartupTask {

    public SentryProcessor$addSentryLogHandler1613402751() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SentryProcessor.addSentryLogHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // Reads Config.SentryConfig_2 directly and no earlier context value, so this step depends
        // on no other step's key.
        startupContext.putValue("proxykey62", new SentryHandlerValueFactory().create(Config.SentryConfig_2));
    }

    public Object[] $quarkus$createArray() {
        Object[] ret = new Object[0];
        return ret;
    }

}

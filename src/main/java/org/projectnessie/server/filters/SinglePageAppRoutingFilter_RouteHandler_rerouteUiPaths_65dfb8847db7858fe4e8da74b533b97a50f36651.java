package org.projectnessie.server.filters;

import io.quarkus.arc.Arc;
import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;

/** The route handler that ReactiveRoutesProcessor.addAdditionalRoutes installs for the UI route filter. */
public class SinglePageAppRoutingFilter_RouteHandler_rerouteUiPaths_65dfb8847db7858fe4e8da74b533b97a50f36651
        extends RouteHandler {

    @Override
    public void invoke(RoutingContext context) {
        Arc.container().instance(SinglePageAppRoutingFilter.class).get().rerouteUiPaths(context);
    }
}

package org.projectnessie.server.filters;

import java.util.regex.Pattern;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.vertx.web.RouteFilter;
import io.vertx.ext.web.RoutingContext;

/**
 * Sends the web UI's client-side paths to "/", so that a reload or a deep link opens the UI, which
 * then shows the page its path names. Every other path goes on untouched.
 */
@ApplicationScoped
public class SinglePageAppRoutingFilter {

    private static final Pattern UI_PATHS = Pattern.compile("/tree(/.*)?");

    @RouteFilter(100)
    public void rerouteUiPaths(RoutingContext context) {
        if (UI_PATHS.matcher(context.normalizedPath()).matches()) {
            context.reroute("/");
        } else {
            context.next();
        }
    }
}

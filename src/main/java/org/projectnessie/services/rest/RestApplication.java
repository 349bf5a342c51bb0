package org.projectnessie.services.rest;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/** The root path of the REST resources, as ResteasyStandaloneBuildStep.staticInit deploys them; the OpenAPI document reads it. */
@ApplicationPath("/api")
public class RestApplication extends Application {
}

package org.projectnessie.services.rest;

import javax.ws.rs.Path;

/** The server's configuration under the v2 paths. */
@Path("v2/config")
public class RestV2ConfigResource extends RestConfigResource {
}

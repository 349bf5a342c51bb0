package org.projectnessie.services.rest;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.projectnessie.model.Entries.ServerConfig;

/** The server's configuration: its default branch and the API versions it serves. */
@Path("v1/config")
@Produces(MediaType.APPLICATION_JSON)
public class RestConfigResource {

    @GET
    public ServerConfig getConfig() {
        return new ServerConfig(VersionStore.get().defaultBranch(), 1, 2);
    }
}

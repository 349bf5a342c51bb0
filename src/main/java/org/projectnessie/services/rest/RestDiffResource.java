/*
 * Serves the diff of two references named in one path segment split by three dots, e.g.
 * v1/diffs/main...dev; VersionStore.diff answers 404 when either reference is missing.
 */
package org.projectnessie.services.rest;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.projectnessie.model.Entries.DiffResponse;

/** The keys whose content differs between two references, with both sides. */
@Path("v1/diffs")
@Produces(MediaType.APPLICATION_JSON)
public class RestDiffResource {

    @GET
    @Path("{fromRef}...{toRef}")
    public DiffResponse getDiff(@PathParam("fromRef") String fromRef, @PathParam("toRef") String toRef) {
        return new DiffResponse(VersionStore.get().diff(fromRef, toRef));
    }
}

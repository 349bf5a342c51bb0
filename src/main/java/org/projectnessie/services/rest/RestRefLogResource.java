/*
 * Serves the reference log from VersionStore.refLog, capped at maxRecords (100 when absent) and
 * limited to entries created at or after since when it is given.
 */
package org.projectnessie.services.rest;

import java.time.Instant;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.projectnessie.model.Entries.RefLogResponse;

/** The operations done on references (create, commit, delete), newest first. */
@Path("v1/reflogs")
@Produces(MediaType.APPLICATION_JSON)
public class RestRefLogResource {

    @GET
    public RefLogResponse getRefLog(@QueryParam("since") Instant since,
            @QueryParam("maxRecords") @DefaultValue("100") int maxRecords) {
        // A zero or negative limit is refused before querying; no upper bound is applied here.
        if (maxRecords < 1) {
            throw ServiceException.badRequest("maxRecords must be at least 1");
        }
        return new RefLogResponse(VersionStore.get().refLog(since, maxRecords));
    }
}

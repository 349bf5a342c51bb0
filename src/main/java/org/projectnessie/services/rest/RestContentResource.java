/*
 * Reads stored content through VersionStore; when the ref query parameter is absent, the store's
 * default branch is used. A single key read is answered with 404 when the key has no content
 * there, while a multi-key read returns only the keys that exist.
 */
package org.projectnessie.services.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.projectnessie.model.ContentKey;
import org.projectnessie.model.Entries.GetMultipleContentsRequest;
import org.projectnessie.model.Entries.GetMultipleContentsResponse;

import com.fasterxml.jackson.databind.JsonNode;

/** The content of one key, or of several keys, at a reference (the default branch if none is named). */
@Path("v1/contents")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RestContentResource {

    @GET
    @Path("{key}")
    public JsonNode getContent(@PathParam("key") ContentKey key, @QueryParam("ref") String ref) {
        VersionStore store = VersionStore.get();
        // validate checks the key's constraints before any query; an unknown reference gives 404.
        return store.content(ref != null ? ref : store.defaultBranch(), VersionStore.validate(key));
    }

    @POST
    public GetMultipleContentsResponse getMultipleContents(@QueryParam("ref") String ref,
            GetMultipleContentsRequest request) {
        VersionStore store = VersionStore.get();
        // validate answers a missing body with 400 and broken constraints with a
        // ConstraintViolationException; a body without requestedKeys still gets this separate 400.
        if (VersionStore.validate(request).requestedKeys() == null) {
            throw ServiceException.badRequest("requestedKeys is required");
        }
        return new GetMultipleContentsResponse(
                store.contents(ref != null ? ref : store.defaultBranch(), request.requestedKeys()));
    }
}

/*
 * Serves the v2 path layout by forwarding each request to the v1 resources: reference operations
 * go to a held RestTreeResource, and content and diff requests build a RestContentResource or
 * RestDiffResource on each call. Only paths and parameter names differ from v1; statuses and
 * bodies come from the same VersionStore calls.
 */
package org.projectnessie.services.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.projectnessie.model.Commit;
import org.projectnessie.model.ContentKey;
import org.projectnessie.model.Entries.DiffResponse;
import org.projectnessie.model.Entries.EntriesResponse;
import org.projectnessie.model.Entries.GetMultipleContentsRequest;
import org.projectnessie.model.Entries.GetMultipleContentsResponse;
import org.projectnessie.model.Entries.LogResponse;
import org.projectnessie.model.Entries.ReferencesResponse;
import org.projectnessie.model.Reference;
import org.projectnessie.model.ReferenceType;

import com.fasterxml.jackson.databind.JsonNode;

/** The v2 paths: everything about references, under the reference it concerns. */
@Path("v2/trees")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RestV2TreeResource {

    /**
     * RestTreeResource has no fields, so one instance serves all requests.
     */
    private final RestTreeResource tree = new RestTreeResource();

    @GET
    public ReferencesResponse getAllReferences() {
        return tree.getAllReferences();
    }

    @POST
    public Reference createReference(@QueryParam("source") String source, Reference reference) {
        // The source query parameter plays the role of v1's sourceRefName.
        return tree.createReference(source, reference);
    }

    @GET
    @Path("{ref}")
    public Reference getReferenceByName(@PathParam("ref") String ref) {
        return tree.getReferenceByName(ref);
    }

    @DELETE
    @Path("{ref}")
    public void deleteReference(@PathParam("ref") String ref, @QueryParam("type") ReferenceType type,
            @QueryParam("expectedHash") String expectedHash) {
        // Here the type is an optional query parameter; when it is absent, null skips the type
        // check in VersionStore.deleteReference.
        tree.deleteReference(type, ref, expectedHash);
    }

    @GET
    @Path("{ref}/history")
    public LogResponse getCommitLog(@PathParam("ref") String ref) {
        return tree.getCommitLog(ref);
    }

    @GET
    @Path("{ref}/entries")
    public EntriesResponse getEntries(@PathParam("ref") String ref) {
        return tree.getEntries(ref);
    }

    @GET
    @Path("{ref}/contents/{key}")
    public JsonNode getContent(@PathParam("ref") String ref, @PathParam("key") ContentKey key) {
        // The path always names the ref, so the default-branch fallback in RestContentResource
        // does not apply.
        return new RestContentResource().getContent(key, ref);
    }

    @POST
    @Path("{ref}/contents")
    public GetMultipleContentsResponse getMultipleContents(@PathParam("ref") String ref,
            GetMultipleContentsRequest request) {
        return new RestContentResource().getMultipleContents(ref, request);
    }

    @GET
    @Path("{from}/diff/{to}")
    public DiffResponse getDiff(@PathParam("from") String from, @PathParam("to") String to) {
        // From and to are separate path segments here, rather than v1's from...to form.
        return new RestDiffResource().getDiff(from, to);
    }

    @POST
    @Path("{branch}/history/commit")
    public Reference commitMultipleOperations(@PathParam("branch") String branch,
            @QueryParam("expectedHash") String expectedHash, Commit commit) {
        // The same commit semantics as v1, with history/commit replacing branch/commit.
        return tree.commitMultipleOperations(branch, expectedHash, commit);
    }
}

/*
 * Maps v1 reference, log, entries and commit requests straight onto VersionStore; lookups,
 * validation and conflict checks all happen there. RestV2TreeResource forwards to an instance of
 * this class for its own paths.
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
import org.projectnessie.model.Entries.EntriesResponse;
import org.projectnessie.model.Entries.LogResponse;
import org.projectnessie.model.Entries.ReferencesResponse;
import org.projectnessie.model.Reference;
import org.projectnessie.model.ReferenceType;

/** References, branches and tags: list, create, read, delete; a reference's log and entries; commits to a branch. */
@Path("v1/trees")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RestTreeResource {

    @GET
    public ReferencesResponse getAllReferences() {
        return new ReferencesResponse(VersionStore.get().references());
    }

    @POST
    @Path("tree")
    public Reference createReference(@QueryParam("sourceRefName") String sourceRefName, Reference reference) {
        // A hash in the body wins; otherwise the head of sourceRefName, or of the default branch
        // when it is absent, is used. A duplicate name gives 409 and an unknown hash 404.
        return VersionStore.get().createReference(reference, sourceRefName);
    }

    @GET
    @Path("tree/{ref}")
    public Reference getReferenceByName(@PathParam("ref") String ref) {
        return VersionStore.get().reference(ref);
    }

    /**
     * The type is read case-insensitively by ReferenceTypeParamConverterProvider; a type that
     * differs from the stored one gives 400, and the default branch cannot be deleted.
     */
    @DELETE
    @Path("{referenceType}/{ref}")
    public void deleteReference(@PathParam("referenceType") ReferenceType type, @PathParam("ref") String ref,
            @QueryParam("expectedHash") String expectedHash) {
        VersionStore.get().deleteReference(type, ref, expectedHash);
    }

    @GET
    @Path("tree/{ref}/log")
    public LogResponse getCommitLog(@PathParam("ref") String ref) {
        // A branch still at NO_ANCESTOR has no commits, so its log is empty.
        return new LogResponse(VersionStore.get().log(ref));
    }

    @GET
    @Path("tree/{ref}/entries")
    public EntriesResponse getEntries(@PathParam("ref") String ref) {
        return new EntriesResponse(VersionStore.get().entries(ref));
    }

    @POST
    @Path("branch/{branch}/commit")
    public Reference commitMultipleOperations(@PathParam("branch") String branch,
            @QueryParam("expectedHash") String expectedHash, Commit commit) {
        // When expectedHash is given and the branch is elsewhere, the answer is 409.
        return VersionStore.get().commit(branch, expectedHash, commit);
    }
}

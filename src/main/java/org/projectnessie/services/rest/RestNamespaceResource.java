/*
 * Keeps namespaces as ordinary content entries whose JSON "type" is Namespace.TYPE, with one
 * commit for each create or delete. Creation refuses any existing content at the key, then commits
 * a PUT of an object holding type, elements and properties. Reading converts that object back into
 * a Namespace and answers 404 when the key holds content of another type. Listing filters the
 * reference's entries by type and an optional element prefix. Deletion reads the namespace first
 * and refuses while any other key lies under it.
 */
package org.projectnessie.services.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.projectnessie.model.Commit;
import org.projectnessie.model.CommitMeta;
import org.projectnessie.model.ContentKey;
import org.projectnessie.model.Entries.Entry;
import org.projectnessie.model.Entries.KeyContent;
import org.projectnessie.model.Entries.NamespacesResponse;
import org.projectnessie.model.Namespace;
import org.projectnessie.model.Operation;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Namespaces on a branch: create, read, list and delete; a namespace that holds keys is not deleted. */
@Path("v1/namespaces")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RestNamespaceResource {

    /**
     * Builds the stored JSON on create and converts stored JSON back into Namespace on read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @PUT
    @Path("namespace/{ref}/{name}")
    public Namespace createNamespace(@PathParam("ref") String ref, @PathParam("name") Namespace name,
            Map<String, String> properties) {
        VersionStore store = VersionStore.get();
        ContentKey key = VersionStore.validate(name.toContentKey());
        // Any content at the key blocks creation with 409, whether it is a namespace or not.
        if (!store.contents(ref, List.of(key)).isEmpty()) {
            throw ServiceException.conflict("Namespace '" + key + "' already exists on '" + ref + "'");
        }
        // A request with no body gets empty properties.
        Namespace namespace = new Namespace(key.elements(), properties != null ? properties : Map.of());
        // The stored node carries a textual "type", which VersionStore.commit requires of every
        // PUT and which entries then report as the namespace type.
        Operation put = new Operation(Operation.Type.PUT, key,
                MAPPER.valueToTree(Map.of("type", Namespace.TYPE, "elements", namespace.elements(),
                        "properties", namespace.properties())));
        // Commits on whatever head the branch has, since no expected hash is passed; a tag is
        // refused by VersionStore.commit with 400.
        store(ref, put, "create namespace " + key);
        return namespace;
    }

    @GET
    @Path("namespace/{ref}/{name}")
    public Namespace getNamespace(@PathParam("ref") String ref, @PathParam("name") Namespace name) {
        ContentKey key = VersionStore.validate(name.toContentKey());
        // content answers 404 when nothing is stored at the key.
        return namespace(key, VersionStore.get().content(ref, key), ref);
    }

    private static Namespace namespace(ContentKey key, JsonNode content, String ref) {
        // Content without a textual type fails this check too.
        if (!Namespace.TYPE.equals(content.path("type").asText())) {
            throw ServiceException.notFound("'" + key + "' on '" + ref + "' is a " + content.path("type").asText()
                    + ", not a namespace");
        }
        // Relies on the stored fields matching Namespace's JSON shape.
        return MAPPER.convertValue(content, Namespace.class);
    }

    @GET
    @Path("{ref}")
    public NamespacesResponse getNamespaces(@PathParam("ref") String ref, @QueryParam("name") Namespace prefix) {
        VersionStore store = VersionStore.get();
        // Keys are gathered first so that all namespace contents are fetched in a single query.
        List<ContentKey> keys = new ArrayList<>();
        for (Entry entry : store.entries(ref)) {
            // The prefix matches whole elements: prefix a.b matches a.b itself and a.b.c, but not
            // a.bc.
            if (Namespace.TYPE.equals(entry.type()) && (prefix == null || startsWith(entry.name(), prefix.toContentKey()))) {
                keys.add(entry.name());
            }
        }
        List<Namespace> namespaces = new ArrayList<>();
        // contents returns the existing keys in key order, so the list comes out sorted.
        for (KeyContent content : store.contents(ref, keys)) {
            namespaces.add(namespace(content.key(), content.content(), ref));
        }
        return new NamespacesResponse(namespaces);
    }

    @DELETE
    @Path("namespace/{ref}/{name}")
    public void deleteNamespace(@PathParam("ref") String ref, @PathParam("name") Namespace name) {
        // getNamespace validates the name and answers 404 unless a namespace is stored, so only
        // namespaces get deleted.
        ContentKey key = getNamespace(ref, name).toContentKey();
        // The key itself is excluded; any other entry under it, such as a.b.t under a.b, gives
        // 409.
        if (VersionStore.get().entries(ref).stream().anyMatch(e -> !e.name().equals(key) && startsWith(e.name(), key))) {
            throw ServiceException.conflict("Namespace '" + key + "' is not empty");
        }
        // A DELETE drops the key because VersionStore.commit copies the parent's contents except
        // the changed keys.
        store(ref, new Operation(Operation.Type.DELETE, key, null), "delete namespace " + key);
    }

    private static void store(String ref, Operation operation, String message) {
        // No expected hash, and commit metadata with only a message; its other fields stay null.
        VersionStore.get().commit(ref, null, new Commit(new CommitMeta(message, null, null, null, null), List.of(operation)));
    }

    private static boolean startsWith(ContentKey key, ContentKey prefix) {
        // The size check comes first so that subList never gets an end beyond the key's length.
        return key.elements().size() >= prefix.elements().size()
                && key.elements().subList(0, prefix.elements().size()).equals(prefix.elements());
    }
}

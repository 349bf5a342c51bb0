/*
 * Holds, as nested records of one class, the payloads the API uses for listings, content requests,
 * server configuration and errors. Each record only carries its fields, and content values and
 * both sides of a diff stay untyped JsonNode trees.
 */
package org.projectnessie.model;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

/** The answers that list things: entries, contents, diffs, log and reference-log entries, references. */
public final class Entries {

    /**
     * The constructor is private, so the class is never instantiated and only its nested records
     * are used.
     */
    private Entries() {
    }

    public record Entry(ContentKey name, String type) {
    }

    public record KeyContent(ContentKey key, JsonNode content) {
    }

    public record DiffEntry(ContentKey key, JsonNode from, JsonNode to) {
    }

    public record RefLogEntry(String refName, ReferenceType refType, String operation, String commitHash,
            String previousHash, String operationTime) {
    }

    public record EntriesResponse(List<Entry> entries) {
    }

    public record GetMultipleContentsRequest(List<@NotNull @Valid ContentKey> requestedKeys) {
    }

    public record GetMultipleContentsResponse(List<KeyContent> contents) {
    }

    public record DiffResponse(List<DiffEntry> diffs) {
    }

    public record LogResponse(List<CommitMeta> logEntries) {
    }

    public record RefLogResponse(List<RefLogEntry> logEntries) {
    }

    public record ReferencesResponse(List<Reference> references) {
    }

    public record NamespacesResponse(List<Namespace> namespaces) {
    }

    /**
     * Carries the default branch name and the lowest and highest supported API version.
     */
    public record ServerConfig(String defaultBranch, int minSupportedApiVersion, int maxSupportedApiVersion) {
    }

    public record ErrorResponse(int status, String reason, String message) {
    }
}

package org.projectnessie.model;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import com.fasterxml.jackson.databind.JsonNode;

/** One change of a commit: PUT sets the content at a key, DELETE removes it. */
public record Operation(@NotNull Type type, @NotNull @Valid ContentKey key, JsonNode content) {

    public enum Type {
        PUT, DELETE
    }
}

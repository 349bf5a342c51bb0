package org.projectnessie.model;

import javax.validation.constraints.NotNull;

/** What a commit says of itself; the server fills the hash, the parent and the time. */
public record CommitMeta(@NotNull String message, String author, String hash, String parentHash, String commitTime) {
}

package org.projectnessie.model;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/** A commit to a branch: its message and the operations it applies. */
public record Commit(@NotNull @Valid CommitMeta commitMeta, @NotEmpty List<@NotNull @Valid Operation> operations) {
}

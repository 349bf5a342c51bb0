package org.projectnessie.model;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/** A named branch or tag and the hash of the commit it points at. */
public record Reference(
        @NotNull @Pattern(regexp = Reference.NAME_PATTERN, message = Reference.NAME_MESSAGE) String name,
        @NotNull ReferenceType type,
        String hash) {

    public static final String NAME_PATTERN = "[A-Za-z](?:[A-Za-z0-9_.-]{0,254})";
    public static final String NAME_MESSAGE = "must start with a letter, followed by letters, digits, '_', '.' or '-'";
}

package org.projectnessie.model;

import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/** The key of a content: its path elements, written with '.' between them. */
public record ContentKey(@NotEmpty List<@NotNull @NotEmpty String> elements) {

    public static ContentKey fromPathString(String path) {
        return new ContentKey(Arrays.asList(path.split("\\.", -1)));
    }

    @Override
    public String toString() {
        return String.join(".", elements);
    }
}

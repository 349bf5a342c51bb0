package org.projectnessie.model;

import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/** The key of a content: its path elements, written with '.' between them, so that none holds a '.'. */
public record ContentKey(
        @NotEmpty List<@NotNull @NotEmpty @Pattern(regexp = "[^.]*", message = "must not contain '.'") String> elements) {

    public static ContentKey fromPathString(String path) {
        return new ContentKey(Arrays.asList(path.split("\\.", -1)));
    }

    @Override
    public String toString() {
        return String.join(".", elements);
    }
}

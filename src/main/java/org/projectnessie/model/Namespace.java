package org.projectnessie.model;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A namespace groups the keys below it; it is kept as a content of type NAMESPACE at its own key. */
@JsonIgnoreProperties(ignoreUnknown = true)
public record Namespace(List<String> elements, Map<String, String> properties) {

    public static final String TYPE = "NAMESPACE";

    public static Namespace fromPathString(String path) {
        return new Namespace(Arrays.asList(path.split("\\.", -1)), Map.of());
    }

    public ContentKey toContentKey() {
        return new ContentKey(elements);
    }
}

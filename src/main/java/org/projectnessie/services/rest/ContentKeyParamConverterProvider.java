/*
 * Turns a content key parameter into a ContentKey with ContentKey::fromPathString, and holds the
 * converter factory that the Instant, Namespace and ReferenceType providers reuse. The factory
 * serves only the exact raw type it is given. Any RuntimeException from the parse function becomes
 * a BadRequestException, whose status is 400.
 */
package org.projectnessie.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.function.Function;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.projectnessie.model.ContentKey;

/** Reads a content key parameter from its elements joined by '.'. */
@Provider
public class ContentKeyParamConverterProvider implements ParamConverterProvider {

    @Override
    public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
        return converter(rawType, ContentKey.class, ContentKey::fromPathString);
    }

    /** A converter for the parameter type, or null for other types; a value it cannot read is a bad request. */
    @SuppressWarnings("unchecked")
    static <T, V> ParamConverter<T> converter(Class<T> rawType, Class<V> type, Function<String, V> parse) {
        // Class objects are compared by identity, so a subclass of the target type is not served;
        // returning null lets JAX-RS ask its other providers.
        if (rawType != type) {
            return null;
        }
        return (ParamConverter<T>) new ParamConverter<V>() {
            @Override
            public V fromString(String value) {
                // A missing parameter stays null and never reaches the parse function.
                if (value == null) {
                    return null;
                }
                try {
                    return parse.apply(value);
                } catch (RuntimeException e) {
                    // The cause is dropped and the message quotes the raw value, e.g. "Invalid
                    // Instant 'yesterday'".
                    throw new BadRequestException("Invalid " + type.getSimpleName() + " '" + value + "'");
                }
            }

            @Override
            public String toString(V value) {
                // Writing a value back relies on that type's own toString.
                return value.toString();
            }
        };
    }
}

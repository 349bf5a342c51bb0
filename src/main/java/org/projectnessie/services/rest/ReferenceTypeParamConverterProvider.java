/*
 * Reads a reference type by upper-casing the text and looking up the enum constant, so "Tag"
 * becomes TAG.
 */
package org.projectnessie.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Locale;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.projectnessie.model.ReferenceType;

/** Reads a reference type parameter, "branch" or "tag", in any case. */
@Provider
public class ReferenceTypeParamConverterProvider implements ParamConverterProvider {

    @Override
    public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
        // Locale.ROOT makes the upper-casing independent of the server's locale; an unknown name
        // makes valueOf throw IllegalArgumentException, which the shared factory turns into 400.
        return ContentKeyParamConverterProvider.converter(rawType, ReferenceType.class,
                value -> ReferenceType.valueOf(value.toUpperCase(Locale.ROOT)));
    }
}

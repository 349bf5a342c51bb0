/*
 * Reads an Instant query parameter with Instant::parse through the factory in
 * ContentKeyParamConverterProvider, so a time such as 2026-12-17T10:00:00 with no zone is answered
 * with 400.
 */
package org.projectnessie.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.time.Instant;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

/** Reads an instant parameter in ISO-8601 form, such as 2026-12-17T10:00:00Z. */
@Provider
public class InstantParamConverterProvider implements ParamConverterProvider {

    @Override
    public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
        return ContentKeyParamConverterProvider.converter(rawType, Instant.class, Instant::parse);
    }
}

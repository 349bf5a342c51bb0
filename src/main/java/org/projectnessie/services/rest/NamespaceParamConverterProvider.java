/*
 * Reads a Namespace path or query parameter with Namespace::fromPathString through the factory in
 * ContentKeyParamConverterProvider; other parameter types get null, and a string that fails to
 * parse is answered with 400.
 */
package org.projectnessie.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.projectnessie.model.Namespace;

/** Reads a namespace parameter from its elements joined by '.'. */
@Provider
public class NamespaceParamConverterProvider implements ParamConverterProvider {

    @Override
    public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
        return ContentKeyParamConverterProvider.converter(rawType, Namespace.class, Namespace::fromPathString);
    }
}

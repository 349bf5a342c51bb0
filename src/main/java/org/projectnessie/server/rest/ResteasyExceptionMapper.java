package org.projectnessie.server.rest;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.projectnessie.services.rest.NessieExceptionMapper;

/** Answers the failures RESTEasy raises itself (no such path, method or media type) as a JSON error with their status. */
@Provider
public class ResteasyExceptionMapper implements ExceptionMapper<WebApplicationException> {

    @Override
    public Response toResponse(WebApplicationException exception) {
        return NessieExceptionMapper.error(exception.getResponse().getStatusInfo(), exception.getMessage());
    }
}

package org.projectnessie.services.rest;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.databind.JsonMappingException;

/** Answers JSON that does not fit the expected model with 400, naming where it failed. */
@Provider
public class NessieJaxRsJsonMappingExceptionMapper implements ExceptionMapper<JsonMappingException> {

    @Override
    public Response toResponse(JsonMappingException exception) {
        return NessieExceptionMapper.error(Status.BAD_REQUEST,
                exception.getOriginalMessage() + " at '" + exception.getPathReference() + "'");
    }
}

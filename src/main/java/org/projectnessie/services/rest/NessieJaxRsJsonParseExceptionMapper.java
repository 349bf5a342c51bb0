/*
 * Builds the 400 body with NessieExceptionMapper.error; getOriginalMessage gives Jackson's message
 * without the location suffix that getMessage appends.
 */
package org.projectnessie.services.rest;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.core.JsonParseException;

/** Answers a request body that is not JSON with 400. */
@Provider
public class NessieJaxRsJsonParseExceptionMapper implements ExceptionMapper<JsonParseException> {

    @Override
    public Response toResponse(JsonParseException exception) {
        return NessieExceptionMapper.error(Status.BAD_REQUEST, exception.getOriginalMessage());
    }
}

package org.projectnessie.services.rest;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.StatusType;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.projectnessie.model.Entries.ErrorResponse;

/** Answers the server's own errors (not found, conflict, bad request) as a JSON error with their status. */
@Provider
public class NessieExceptionMapper implements ExceptionMapper<ServiceException> {

    @Override
    public Response toResponse(ServiceException exception) {
        return error(exception.getStatus(), exception.getMessage());
    }

    /** The JSON error body that all the server's exception mappers answer with. */
    public static Response error(StatusType status, String message) {
        return Response.status(status.getStatusCode()).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(new ErrorResponse(status.getStatusCode(), status.getReasonPhrase(), message)).build();
    }
}

/*
 * Answers a ValidationException with 400 through NessieExceptionMapper.error;
 * ConstraintViolationException is a subclass, but JAX-RS picks the closest mapper, so
 * ConstraintViolationExceptionMapper handles those.
 */
package org.projectnessie.services.rest;

import javax.validation.ValidationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/** Answers a validation that could not be carried out with 400. */
@Provider
public class ValidationExceptionMapper implements ExceptionMapper<ValidationException> {

    @Override
    public Response toResponse(ValidationException exception) {
        return NessieExceptionMapper.error(Status.BAD_REQUEST, exception.getMessage());
    }
}

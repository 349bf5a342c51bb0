/*
 * Carries an HTTP status with a message so that VersionStore and the resources can fail with 404,
 * 409 or 400; NessieExceptionMapper reads getStatus and getMessage to build the JSON error body.
 */
package org.projectnessie.services.rest;

import javax.ws.rs.core.Response.Status;

/** An error of the server's own rules, answered by {@link NessieExceptionMapper} with its status. */
public class ServiceException extends RuntimeException {

    /**
     * The exception is unchecked, so it passes out of Work lambdas and VersionStore.transaction
     * rethrows it unchanged.
     */
    private final Status status;

    public ServiceException(Status status, String message) {
        super(message);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public static ServiceException notFound(String message) {
        return new ServiceException(Status.NOT_FOUND, message);
    }

    public static ServiceException conflict(String message) {
        return new ServiceException(Status.CONFLICT, message);
    }

    public static ServiceException badRequest(String message) {
        return new ServiceException(Status.BAD_REQUEST, message);
    }
}

package com.sankuai.xm.base.service;

/**
 * Thrown when a service of the IM SDK is asked for but none is registered for its class.
 */
public class ServiceNotAvailableException extends RuntimeException {

    public ServiceNotAvailableException(String message) {
        super(message);
    }
}

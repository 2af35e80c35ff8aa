package com.dianping.nvtunnelkit.exception;

/**
 * Base of the exceptions reported when a package cannot be sent through a tunnel. Only a message
 * is carried.
 */
public class SendException extends Exception {

    public SendException(String message) {
        super(message);
    }
}

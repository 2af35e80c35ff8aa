/*
 * Unchecked exception that `MCPageRouter.build` throws for an empty path or Uri.
 */
package com.meituan.doraemon.api.router;

public class RouterException extends RuntimeException {
    public RouterException(String message) {
        super(message);
    }
}

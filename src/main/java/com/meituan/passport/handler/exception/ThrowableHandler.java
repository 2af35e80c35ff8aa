package com.meituan.passport.handler.exception;

import com.meituan.passport.converter.ErrorCallback;

/**
 * An error-handling step written as handle(Throwable): returns what is left for the next step, or
 * null when it dealt with the error.
 */
public abstract class ThrowableHandler extends BaseExceptionHandler {

    public ThrowableHandler(ErrorCallback callback) {
        super(callback);
    }

    public abstract Throwable handle(Throwable throwable);

    @Override
    public Throwable handleError(Throwable ex) {
        return handle(ex);
    }
}

package com.meituan.passport.handler.exception;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiException;

/**
 * An error-handling step for server errors (ApiException) only; other errors pass through.
 */
public abstract class ExceptionHandler extends BaseExceptionHandler {

    public ExceptionHandler(Fragment fragment, ErrorCallback callback) {
        super(fragment, callback);
    }

    public ExceptionHandler(FragmentActivity activity, ErrorCallback callback) {
        super(activity, callback);
    }

    /** Returns the exception for the next step, or null when it was dealt with here. */
    public abstract ApiException handleException(ApiException ex);

    @Override
    public Throwable handleError(Throwable ex) {
        return ex instanceof ApiException ? handleException((ApiException) ex) : ex;
    }
}

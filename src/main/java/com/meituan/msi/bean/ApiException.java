package com.meituan.msi.bean;

import com.meituan.msi.api.IError;

/**
 * A failed API call, carrying the error level and number reported to the caller.
 */
public class ApiException extends Exception implements IError {

    public final int errorLevel;
    public final int errno;

    public ApiException(String message, int errorLevel, int errno) {
        super(message);
        this.errorLevel = errorLevel;
        this.errno = errno;
    }

    @Override
    public int getErrno() {
        return errno;
    }

    @Override
    public int getErrorLevel() {
        return errorLevel;
    }
}

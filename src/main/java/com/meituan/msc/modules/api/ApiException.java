package com.meituan.msc.modules.api;

/**
 * An API call that failed with an MSC error code (e.g. 800000500); ApiErrorConverter maps the code
 * to an MSI error.
 */
public class ApiException extends Exception {
    public final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

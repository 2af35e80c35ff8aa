package com.meituan.mmp.lib.api;

/** An MMP API call that could not be carried out; the message says why. */
public class ApiException extends Exception {

    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }
}

package com.meituan.android.recce.exception;

/**
 * Receives the container's own errors (code and name from RecceException) and errors the page
 * reports through the notifyError bridge.
 */
public interface RecceExceptionHandler {
    void handleException(int errorCode, String errorName, Throwable e);

    void handleNotifyError(int code, String message, String extraData);
}

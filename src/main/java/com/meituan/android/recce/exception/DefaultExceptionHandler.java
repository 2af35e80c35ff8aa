package com.meituan.android.recce.exception;

import android.util.Log;

/**
 * Handler used when the page supplies none: errors are only logged.
 */
public class DefaultExceptionHandler implements RecceExceptionHandler {
    private static final String TAG = "Recce-Android";

    @Override
    public void handleException(int errorCode, String errorName, Throwable e) {
        Log.e(TAG, "handleException errorCode " + errorCode + " errorName: " + errorName, e);
    }

    @Override
    public void handleNotifyError(int code, String message, String extraData) {
        Log.e(TAG, "handleNotifyError code " + code + " message: " + message + " extraData: " + extraData);
    }
}

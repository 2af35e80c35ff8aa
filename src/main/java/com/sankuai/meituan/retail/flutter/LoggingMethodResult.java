/*
 * Base for MethodChannel results whose subclasses supply only success. Error and notImplemented
 * replies are written to the debug log under TAG and otherwise dropped.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.common.MethodChannel;

/**
 * Method channel result that logs errors and unimplemented calls.
 */
public abstract class LoggingMethodResult implements MethodChannel.Result {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MethodChannelResult";

    @Override
    public void error(final String errorCode, @Nullable final String errorMessage, @Nullable final Object errorDetails) {
        // errorCode and errorMessage are joined with no separator, and errorDetails is not logged.
        Log.d(TAG, "error: " + errorCode + errorMessage);
    }

    @Override
    public void notImplemented() {
        Log.d(TAG, "notImplemented: ");
    }
}

package com.meituan.android.edfu.cardscanner.JsHandler;

/**
 * Receives the errors a JS adapter finds in the bridge call's parameters, to answer the JS caller.
 */
public interface JsErrorListener {

    void onJsError(int code, String errorMessage);
}

package com.sankuai.xm.base.callback;

/**
 * Hands results to callbacks that may be null.
 */
public class CallbackHelper {

    private CallbackHelper() {
    }

    public static <T> void success(Callback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static <T> void fail(Callback<T> callback, int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }
}

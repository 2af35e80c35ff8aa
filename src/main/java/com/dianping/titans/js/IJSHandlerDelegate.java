package com.dianping.titans.js;

import android.content.Context;
import android.content.Intent;

/**
 * Answers one JS bridge call: the handler reports success, failure or an intermediate action
 * with a result of type T, and can reach the page that made the call.
 */
public interface IJSHandlerDelegate<T> {

    JsHost getJsHost();

    Context getContext();

    void successCallback(T result);

    void failCallback(T result);

    void actionCallback(T result);

    /**
     * Gets the activity results that reach the call's handler.
     */
    void setOnActivityResultListener(OnActivityResultListener listener);

    /**
     * Told when the call's page is gone.
     */
    void setOnDestroyListener(OnDestroyListener listener);

    interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface OnDestroyListener {
        void onDestroy();
    }
}

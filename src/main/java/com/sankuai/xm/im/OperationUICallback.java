package com.sankuai.xm.im;

import android.os.Handler;
import android.os.Looper;

/**
 * A callback with one result method, called on the UI thread: a failure gives null.
 */
public abstract class OperationUICallback<T> extends IMClient.OperationCallback<T> {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onResultOnUIThread(T result);

    @Override
    public void onResult(T result) {
        post(result);
    }

    @Override
    public void onSuccess(final T result) {
        post(result);
    }

    @Override
    public void onFailure(int code, String message) {
        post(null);
    }

    private void post(final T result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onResultOnUIThread(result);
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResultOnUIThread(result);
            }
        });
    }
}

package com.sankuai.xm.im;

import android.os.Handler;
import android.os.Looper;

/**
 * A callback whose success and failure are called on the UI thread.
 */
public abstract class UICallback<T> implements Callback<T> {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onSuccessOnUIThread(T result);

    public abstract void onFailureOnUIThread(int code, String message);

    @Override
    public void onSuccess(final T result) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                onSuccessOnUIThread(result);
            }
        });
    }

    @Override
    public void onFailure(final int code, final String message) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                onFailureOnUIThread(code, message);
            }
        });
    }

    private static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}

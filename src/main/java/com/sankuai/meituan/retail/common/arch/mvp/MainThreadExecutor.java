/*
 * Runs presenter callbacks on the Android main thread by posting them to a Handler bound to the
 * main looper.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程通用派遣器
 */
public final class MainThreadExecutor implements Executor2 {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final <V extends BasePresenter3.Response2> void execute(final V response, final BasePresenter3.PresenterCallback<V> callback) {
        if (callback != null) {
            // Posting delays onResult to a later main-loop turn even when called on the main
            // thread; a null callback posts nothing.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onResult(response);
                }
            });
        }
    }

    @Override
    public final <V extends BasePresenter3.Response2> void execute(final BasePresenter3.PresenterCallback<V> callback) {
        if (callback != null) {
            // Completion without a result is delayed in the same way.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onComplete();
                }
            });
        }
    }
}

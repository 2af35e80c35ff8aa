package com.meituan.mtwebkit.internal;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

/**
 * Runs the web view's deferred work when the main thread is idle.
 */
public final class FileListener {

    private static final FileListener INSTANCE = new FileListener();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileListener() {
    }

    public static FileListener getInstance() {
        return INSTANCE;
    }

    /** Adds the handler to the main thread's queue; it runs when that queue next goes idle. */
    public void addIdleHandler(final MessageQueue.IdleHandler idleHandler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Looper.myQueue().addIdleHandler(idleHandler);
                }
            });
        }
    }
}

package com.meituan.android.common.locate.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The locate SDK's own event thread: work that would otherwise go to the main thread (system
 * callbacks, broadcasts) runs here, one task after another.
 */
public class FakeMainThread {

    private static volatile FakeMainThread instance;

    private final HandlerThread thread;
    private final Handler handler;

    private FakeMainThread() {
        thread = new HandlerThread("locate_fake_main_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static FakeMainThread getInstance() {
        if (instance == null) {
            synchronized (FakeMainThread.class) {
                if (instance == null) {
                    instance = new FakeMainThread();
                }
            }
        }
        return instance;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}

package com.sankuai.wme.remoteassistance.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread helpers of remote assistance: runs work on the main thread, now or after a delay, or on a
 * background thread; and the app context the manager was started with.
 */
public final class Utils {

    /** Main thread handler all delayed posts go through, so callers can remove them here. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Utils() {
    }

    public static Context getAppContext() {
        return RemoteAssistanceManager.getInstance().appContext;
    }

    /**
     * Runs at once when already on the main thread, else posts it there.
     */
    public static void postToMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void a(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the work on the background thread, in the order given.
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}

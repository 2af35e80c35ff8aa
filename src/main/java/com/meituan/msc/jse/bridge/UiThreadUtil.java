package com.meituan.msc.jse.bridge;

import android.os.Handler;
import android.os.Looper;

import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Helpers for the main (UI) thread of the MSC bridge.
 */
public final class UiThreadUtil {
    private static final String TAG = "UiThreadUtil";
    private static volatile Handler mainHandler;

    private UiThreadUtil() {
    }

    private static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (UiThreadUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) {
            throw new AssertionException("Expected to run on UI thread!");
        }
    }

    public static void assertNotOnUiThread() {
        if (isOnUiThread()) {
            throw new AssertionException("Expected not to run on UI thread!");
        }
    }

    /**
     * Always posts to the UI thread, also when called there.
     */
    public static void runOnUiThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void runOnUiThread(Runnable runnable, long delayInMs) {
        getMainHandler().postDelayed(runnable, delayInMs);
    }

    /**
     * Runs at once when already on the UI thread, otherwise posts it there; an exception thrown
     * by the runnable is logged instead of reaching the looper.
     */
    public static void runOnUiThreadSafe(final Runnable runnable) {
        Runnable safe = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    ReporterLogger.error(TAG, e, "runOnUiThreadSafe");
                }
            }
        };
        if (isOnUiThread()) {
            safe.run();
        } else {
            getMainHandler().post(safe);
        }
    }
}

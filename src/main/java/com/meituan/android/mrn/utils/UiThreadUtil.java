package com.meituan.android.mrn.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Main (UI) thread helpers of MRN: run now or post, post with a delay, and cancel a posted task.
 */
public class UiThreadUtil {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Runs at once when already on the UI thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isOnUiThread()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayInMs) {
        sMainHandler.postDelayed(runnable, delayInMs);
    }

    /**
     * Removes a runnable posted by runOnUiThread that has not run yet.
     */
    public static void removeOnUiThread(Runnable runnable) {
        sMainHandler.removeCallbacks(runnable);
    }
}

/*
 * Runs or queues Runnables on the Android main thread through one Handler bound to the main
 * Looper. runOnMainThread runs the task inline when already on the main thread and posts it
 * otherwise. The post methods always queue, even from the main thread, so the task runs after the
 * current message finishes. Every entry point ignores a null Runnable.
 */
package com.meituan.msc.dev.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainThread2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Handler MAIN_HANDLER;

    static {
        Paladin.record(1522876128733335948L);
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    private static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    private static boolean isMainThread() {
        // Compares the caller's thread identity with the thread owned by the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void postToMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.post(runnable);
    }

    public static void postToMainThreadDelayed(Runnable runnable, long j) {
        if (runnable == null) {
            return;
        }
        // j is in milliseconds, measured by Handler against uptime, which does not advance during
        // deep sleep.
        MAIN_HANDLER.postDelayed(runnable, j);
    }

    private static void cancelOnMainThread(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "027251dc2459854dc451d4edcd884fdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "027251dc2459854dc451d4edcd884fdc");
        } else if (runnable != null) {
            // Removes only pending posts of this same Runnable instance; a run already in progress
            // is not stopped.
            MAIN_HANDLER.removeCallbacks(runnable);
        }
    }
}

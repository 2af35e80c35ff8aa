/*
 * Schedules work on the main thread or on a background executor. Every main-thread path goes
 * through the one shared MAIN_HANDLER. So a Runnable queued by runOnUiThread from a background
 * thread, by runOnUiThreadDelayed or by post can be withdrawn by passing the same instance to
 * removeUiCallbacks. Each method except post asks PatchProxy first, and if it accepts the call the
 * local body is skipped.
 */
package com.meituan.android.knb.common;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

public final class ThreadUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8725656342024580852L);
    }
    /**
     * Built at class load from the main looper, so it delivers to the main thread whichever thread
     * first touches this class.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public ThreadUtils2() {
    }

    /**
     * 判断是否在主线程，如果不是，则post到主线程执行，否则直接执行
     */
    public static void runOnUiThread(@NonNull Runnable action) {
        if (PatchProxy.isSupport(new Object[]{action}, null,
                changeQuickRedirect, true, "7890c7dd01be093d9b11f5363d5e9c35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action}, null,
                    changeQuickRedirect, true, "7890c7dd01be093d9b11f5363d5e9c35");
            return;
        }
        // Comparing loopers tells whether the caller is on the main thread. There the action runs
        // synchronously before this method returns, so removeUiCallbacks cannot cancel it.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            MAIN_HANDLER.post(action);
        }
    }

    public static void runOnUiThreadDelayed(@NonNull Runnable task, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{task, delayMillis}, null,
                changeQuickRedirect, true, "ed4a722fcf89b31823e9607ddd359586", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, delayMillis}, null,
                    changeQuickRedirect, true, "ed4a722fcf89b31823e9607ddd359586");
            return;
        }
        // Always queued, even from the main thread, so a delay of 0 still runs only after the
        // current message finishes.
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeUiCallbacks(@NonNull Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, null,
                changeQuickRedirect, true, "ea0688a1c0c9dcebce7e412f8d279536", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, null,
                    changeQuickRedirect, true, "ea0688a1c0c9dcebce7e412f8d279536");
            return;
        }
        MAIN_HANDLER.removeCallbacks(task);
    }

    public static void runOnExecutor(@NonNull Runnable action) {
        if (PatchProxy.isSupport(new Object[]{action}, null,
                changeQuickRedirect, true, "d6662f628f81cf419de59b9c880e9547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action}, null,
                    changeQuickRedirect, true, "d6662f628f81cf419de59b9c880e9547");
            return;
        }
        Jarvis.obtainExecutor().execute(action);
    }

    /**
     * Always queues the action on the main thread, even when called from it.
     */
    public static void post(@NonNull Runnable action) {
        MAIN_HANDLER.post(action);
    }
}

/*
 * Runs work on the Android main thread through one Handler bound to the main Looper, and tells
 * callers whether they are already on that thread.
 */
package com.sankuai.meituan.print.common;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainThreadUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(284049831010608744L);
    }

    /**
     * Because the Handler is created with the main Looper, posted Runnables run on the main thread
     * no matter which thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    private static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static boolean isMainThread() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a8f8edac39439a765e12de5f4386226", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a8f8edac39439a765e12de5f4386226")).booleanValue();
        }
        // Compares Looper objects by identity. A thread that has no Looper gets null from
        // myLooper(), so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}

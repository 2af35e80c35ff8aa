/*
 * Lets any thread queue work onto the main thread through one lazily created Handler bound to the
 * main looper. The handler is built on first use under double-checked locking. The volatile field
 * makes the finished object visible to other threads.
 */
package com.sankuai.meituan.location.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThreadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile Handler sMainThreadHandler;

    static {
        Paladin.record(1564243876508007399L);
        sMainThreadHandler = null;
    }

    private static Handler getsMainThreadHandler() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "b4fc1bcb7df589e8a1f2f4d680d95208", 4611686018427387904L)) {
            return (Handler) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "b4fc1bcb7df589e8a1f2f4d680d95208");
        }
        if (sMainThreadHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sMainThreadHandler == null) {
                    sMainThreadHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainThreadHandler;
    }

    /**
     * post always queues the runnable, so even a call made on the main thread runs it later, not
     * inline. The boolean result of post is dropped.
     */
    public static void runOnMainThread(@NonNull Runnable runnable) {
        getsMainThreadHandler().post(runnable);
    }
}

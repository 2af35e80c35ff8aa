/*
 * Runs work on the main thread through one shared Handler on the main Looper, which is created on
 * first use. runOnUiThread runs the task inline when already on the main thread and otherwise
 * queues it with zero delay through postDelayed. postDelayed creates the handler under
 * double-checked locking and queues the task. isMainThread compares thread objects directly.
 */
package com.meituan.android.recce.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThreadUtils2 {
    static {
        Paladin.record(5385224439243876682L);
    }

    /**
     * Stays null until the first post creates it, then is reused for every later post.
     */
    @Nullable
    public static Handler mainHandler;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void prepare() {

    }

    private static void reset() {

    }

    public static boolean isMainThread() {
        // Gives the same answer as the Looper comparison in runOnUiThread, checked by thread
        // identity instead.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Inline means the task finishes before runOnUiThread returns; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postDelayed(runnable, 0);
        }
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public static void postDelayed(Runnable runnable, long delay) {
        Object[] args = {runnable, new Long(delay)};
        ChangeQuickRedirect changeQuickRedirect = ThreadUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a534ab07dc74a01b3967cc29e0500d8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a534ab07dc74a01b3967cc29e0500d8c");
            return;
        }
        if (runnable == null) {
            return;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a handler.
        if (mainHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // delay is in milliseconds; a null runnable was already dropped above.
        mainHandler.postDelayed(runnable, delay);
    }
}

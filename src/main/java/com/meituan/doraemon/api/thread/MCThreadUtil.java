/*
 * Static helpers that send work to the UI thread through UiThreadUtil or to the pools in
 * MCExecutor, which all share its MCThread-named thread factory. Parallel work goes to
 * THREAD_POOL_EXECUTOR and ordered work to SERIAL_EXECUTOR. getSingleThreadExecutor and newThread
 * hand threads to the caller to manage.
 */
package com.meituan.doraemon.api.thread;

import android.support.annotation.NonNull;

import com.meituan.android.mrn.utils.UiThreadUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MCThreadUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("d98144d8be8d6f02fb10089a87453f98");
    }

    public static boolean isOnUiThread() {
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5ff46e052f6948641d0fa5f8a63afe43", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5ff46e052f6948641d0fa5f8a63afe43");
        }
        return UiThreadUtil.isOnUiThread();
    }

    public static void executeOnUiThread(Runnable runnable) {
        if(PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "f864e35dc664f2b7cb1c026cc2efd61c", 4611686018427387904L)){
             PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "f864e35dc664f2b7cb1c026cc2efd61c");
             return;
        }
        UiThreadUtil.runOnUiThread(runnable);
    }

    public static  void executeOnUiThread(Runnable runnable,long interval) {
        if(PatchProxy.isSupport(new Object[]{runnable,interval}, null, changeQuickRedirect, true, "46b506c2fda12390935a773664363cc5", 4611686018427387904L)){
              PatchProxy.accessDispatch(new Object[]{runnable,interval}, null, changeQuickRedirect, true, "46b506c2fda12390935a773664363cc5");
              return;
        }
        UiThreadUtil.runOnUiThread(runnable,interval);
    }

    public static void cancelUiThreadRunnable(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "1b17d7588626083bd78c51792c082b1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "1b17d7588626083bd78c51792c082b1a");
            return;
        }
        UiThreadUtil.removeOnUiThread(runnable);

    }

    public static void execute(Runnable runnable) {
        if(PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "1f5a471a54c60f7d008e5f028056a800", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "1f5a471a54c60f7d008e5f028056a800");
            return;
        }
        // Null is ignored here instead of reaching the pool, whose execute would throw
        // NullPointerException.
        if (runnable == null) {
            return;
        }
        // Callers get no signal if the shared pool drops the task under full load.
        MCExecutor.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static ExecutorService getSingleThreadExecutor() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39e76609ccca371370cedaba4c7d8818", 4611686018427387904L)){
            return (ExecutorService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39e76609ccca371370cedaba4c7d8818");
        }
        // Creates a new executor on every call; the caller owns it and is responsible for shutting
        // it down.
        return Executors.newSingleThreadExecutor(MCExecutor.sThreadFactory);
    }

    public static void serialExecute(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "58413e7c01e1024cf78fae7a31397b67", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "58413e7c01e1024cf78fae7a31397b67");
            return;
        }
        // A null task is ignored; otherwise SerialExecutor would queue a wrapper that fails with
        // NullPointerException when it runs.
        if (runnable == null) {
            return;
        }
        // Ordering holds across every caller of serialExecute in the process, so a slow task here
        // delays all later ones.
        MCExecutor.SERIAL_EXECUTOR.execute(runnable);
    }

    public static Thread newThread(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "fed5508ac511eac9de56d6dc330b5682", 4611686018427387904L)){
            return (Thread) PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "fed5508ac511eac9de56d6dc330b5682");
        }
        // The returned thread is not started and belongs to no pool; it still takes the next
        // MCThread number and normal priority.
        return MCExecutor.sThreadFactory.newThread(runnable);
    }

}

/*
 * Holds shared helpers for moving work between threads: running a Runnable on the main thread,
 * running one on any RxJava Scheduler, building a request-tagged ObservableScheduler over the main
 * looper, and exposing a thread-pool-backed callback scheduler. The main-thread helpers share one
 * static Handler, and the callback scheduler wraps one static executor created when the class
 * loads.
 */
package com.dianping.dataservice.mapi.utils;

import android.os.Handler;
import android.os.Looper;

import com.dianping.nvnetwork.Request;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ThreadScheduler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8631472597317992428L);
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService picassoCallbackExecutor = Jarvis.newThreadPoolExecutor(
            "mapi-pcs-callback-thread", 4, 16,
            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * One Scheduler over the shared executor, so all callers of picassoCallbackScheduler() share
     * the same threads.
     */
    public static final Scheduler picassoCallbackScheduler = Schedulers.from(picassoCallbackExecutor);

    public static void runOnMainThread(Runnable action) {
        Object[] objArr = {action};
        ChangeQuickRedirect changeQuickRedirect = ThreadScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "cb45171619bf60e1dcdf9c38b9ca83bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "cb45171619bf60e1dcdf9c38b9ca83bb");
        } else if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    public static void runOnGivenScheduler(Scheduler scheduler, Runnable action) {
        Object[] objArr = {scheduler, action};
        ChangeQuickRedirect changeQuickRedirect = ThreadScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "05d5c79c5fb5cc09f6038ab90ab30ad3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "05d5c79c5fb5cc09f6038ab90ab30ad3");
        } else {
            // Emitting a single item and observing it on the scheduler runs the action there once;
            // a null action is a no-op, and the subscription is not kept, so the work cannot be
            // cancelled.
            Observable.just(1)
                    .observeOn(scheduler)
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public final void call(Integer i) {
                            if (action != null) {
                                action.run();
                            }
                        }
                    });
        }
    }

    public static ObservableScheduler customMainScheduler(Request req) {
        Object[] objArr = {req};
        ChangeQuickRedirect changeQuickRedirect = ThreadScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9dc9f4a969240f0c55e751a926e5ab67", 4611686018427387904L)) {
            return (ObservableScheduler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9dc9f4a969240f0c55e751a926e5ab67");
        }
        // Each call creates a new scheduler over the shared main-thread handler, tagged with req
        // for request logs.
        return new ObservableScheduler(mainHandler, req);
    }

    public static Scheduler picassoCallbackScheduler() {
        return picassoCallbackScheduler;
    }
}

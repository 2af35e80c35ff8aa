/*
 * Builds one single-thread executor, created when the class loads, whose thread is named
 * POLLING_LOADER. getScheduler exposes it as an RxJava Scheduler, so the polling fetches that use
 * it run one at a time, in submission order. Nothing here shuts the executor down.
 */
package com.sankuai.meituan.retail.common.notice.framework.executor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class PollingSchedulers {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3823891371325974793L);
    }

    // Single worker thread shared by all polling requests
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(new PollingThreadFactory());

    private static final class PollingThreadFactory extends NamedThreadFactory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PollingThreadFactory() {
            super("POLLING_LOADER");
        }
    }

    /**
     * Wraps the shared executor in a new Scheduler on every call. Each of these Schedulers feeds
     * the same single thread, so work sent through any of them still queues on that one thread.
     */
    public static Scheduler getScheduler() {
        Object[] streamArgs = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PollingSchedulers.changeQuickRedirect;
        if (PatchProxy.isSupport(streamArgs, null, changeQuickRedirect, true, "feaf303c0944928f9a0778d858652aa3", 4611686018427387904L)) {
            return (Scheduler) PatchProxy.accessDispatch(streamArgs, null, changeQuickRedirect, true, "feaf303c0944928f9a0778d858652aa3");
        }
        return Schedulers.from(executor);
    }
}

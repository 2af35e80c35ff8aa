/*
 * Names and creates worker threads for a thread pool, delegating construction to
 * ThreadCenter.createThread and then forcing each thread to be non-daemon at normal priority.
 */
package com.sankuai.meituan.mapfoundation.threadcenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4153465781596858145L);
    }

    /**
     * Shared by all factories, so each factory gets its own number; e.g. if the first factory is
     * built with "io", its prefix is mt_map_foundation_pool-io-1-thread- and its threads end -1,
     * -2 and so on.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group = ((System.getSecurityManager() != null) ? System.getSecurityManager()
            .getThreadGroup() : Thread.currentThread().getThreadGroup());

    public final String namePrefix;

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public PoolThreadFactory(final String name) {
        this.namePrefix = "mt_map_foundation_pool-" + name + "-" + poolNumber.getAndIncrement() +
                "-thread-";
    }

    @Override
    public final Thread newThread(final Runnable r) {
        Thread t = ThreadCenter.createThread(group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // Daemon status and priority may be inherited from the creating thread, so both are reset
        // here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}

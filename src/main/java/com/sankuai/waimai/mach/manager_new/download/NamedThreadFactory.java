/*
 * Builds threads for a pool. Each thread is named "mach-", then the given prefix, "#" and a
 * running number, and is created through Jarvis.newThread. Its name and thread id are logged
 * before it is handed back.
 */
package com.sankuai.waimai.mach.manager_new.download;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * mach下载线程池使用的ThreadFactory
 */
public final class NamedThreadFactory implements ThreadFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-150107625339780729L);
    }

    /**
     * Read then incremented atomically from 1, so concurrent newThread calls on one factory get
     * distinct numbers: with prefix "dl" the first two threads are "mach-dl#1" and "mach-dl#2".
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String threadNameStr) {
        namePrefix = threadNameStr;
    }

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        String threadName = "mach-" + namePrefix + "#" + threadNumber.getAndIncrement();
        //jarvis包装线程
        Thread thread = Jarvis.newThread(threadName, r);
        GundamLogger.e("mach-thread " + threadName + " " + thread.getId());
        return thread;
    }
}

/*
 * ThreadFactory that gives each thread it creates a numbered download name.
 */
package com.sankuai.statictunnel.download;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadThreadFactory implements ThreadFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final DownloadManager manager;
    public AtomicInteger threadCounter;


    /**
     * Creates a new DownloadThreadFactory.
     *
     * @param manager DownloadManager.
     */
    public DownloadThreadFactory(final DownloadManager manager) {
        this.manager = manager;
        this.threadCounter = new AtomicInteger(0);
    }

    /**
     * 创建按递增序号命名的下载线程
     */
    @Override
    public final Thread newThread(final Runnable runnable) {
        // incrementAndGet returns 1 on the first call, so threads are named st_download#1,
        // st_download#2 and so on; the atomic counter keeps numbers distinct when threads are
        // created concurrently.
        return new Thread(runnable, "st_download#" + threadCounter.incrementAndGet());
    }
}

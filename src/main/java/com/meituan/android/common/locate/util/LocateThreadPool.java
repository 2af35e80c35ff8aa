package com.meituan.android.common.locate.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The locate SDK's background pool for work that may block, such as downloads. */
public class LocateThreadPool {

    private static volatile LocateThreadPool instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static LocateThreadPool getInstance() {
        if (instance == null) {
            synchronized (LocateThreadPool.class) {
                if (instance == null) {
                    instance = new LocateThreadPool();
                }
            }
        }
        return instance;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}

// Stand-in for com.dianping.titans.offline.util.ThreadUtil of the Titans (KNB) SDK: runs tasks on a shared background pool (not the original).
package com.dianping.titans.offline.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void executeOnThreadPool(Runnable runnable) {
        pool.execute(runnable);
    }
}

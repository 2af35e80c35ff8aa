// Stand-in for the DP push SDK's thread helper (outside code no registry serves; not the original): one shared background executor.
package com.dianping.base.push.pushservice.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static ExecutorService obtainExecutor() {
        return EXECUTOR;
    }
}

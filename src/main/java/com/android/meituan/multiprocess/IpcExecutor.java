/*
 * Runs IPC work on one shared pool of three threads that is created on the first execute call,
 * using double-checked locking on the volatile field so only one pool is built.
 */
package com.android.meituan.multiprocess;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

/**
 * 跨进程调用使用的线程池，通过Jarvis库创建，延迟初始化。
 */
public class IpcExecutor {

    private static final int POOL_SIZE = 3;

    private static volatile ExecutorService executor;

    private static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (IpcExecutor.class) {
                if (executor == null) {
                    executor = Jarvis.newScheduledThreadPool("IPC-InvokerThread", POOL_SIZE);
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable command) {
        // A null command is dropped silently, and so is any command when the pool factory returned
        // null.
        if (command == null) return;
        ExecutorService es = getExecutor();
        if (es != null) {
            es.execute(command);
        }
    }
}

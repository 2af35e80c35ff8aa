package com.sankuai.meituan.keepalive.util;

import java.util.concurrent.Executors;

/**
 * 保活模块的线程调度：按线程类型把任务交给对应的执行器
 */
public final class KeepAliveThreadManager {

    public enum ThreadType {
        BACKGROUND
    }

    private static volatile KeepAliveThreadManager instance;

    private final TaskExecutor backgroundExecutor = new ExecutorTaskRunner(Executors.newSingleThreadExecutor());

    private KeepAliveThreadManager() {
    }

    public static KeepAliveThreadManager getInstance() {
        if (instance == null) {
            synchronized (KeepAliveThreadManager.class) {
                if (instance == null) {
                    instance = new KeepAliveThreadManager();
                }
            }
        }
        return instance;
    }

    public void execute(ThreadType type, Runnable runnable) {
        switch (type) {
            case BACKGROUND:
            default:
                backgroundExecutor.execute(runnable);
                break;
        }
    }
}

package com.meituan.msc.common.aov_task.task;

import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;

/**
 * A task whose result arrives later: execute starts it and returns the future of its result.
 */
public abstract class AsyncTask2<T> extends TaskHandle<T> {

    protected AsyncTask2(String name) {
        super(name);
    }

    /** Runs once its dependencies are done; ctx gives their results. */
    public abstract CompletableFuture<T> execute(TaskContext ctx);
}

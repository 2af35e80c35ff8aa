package com.meituan.msc.common.aov_task.task;

import com.meituan.msc.common.aov_task.context.TaskContext;

/**
 * A task whose result is computed at once, when its dependencies are done.
 */
public abstract class SyncTask<T> extends TaskHandle<T> {

    protected SyncTask(String name) {
        super(name);
    }

    public abstract T getValue(TaskContext ctx);
}

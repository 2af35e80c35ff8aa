/*
 * Synchronous task that returns a stored value initialised from the constructor's default. The
 * field is public and mutable, so subclasses or callers may replace it before getValue runs.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.SyncTask;

public class ValueTask<T> extends SyncTask<T> {
    static {
        Paladin.record(8854971196028431910L);
    }

    public T value;

    public ValueTask(String name, T defaultValue) {
        super(name);
        value = defaultValue;
    }

    @Override
    public T getValue(TaskContext ctx) {
        return value;
    }
}

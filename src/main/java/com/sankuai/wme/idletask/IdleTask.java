/*
 * Wraps a main-thread Runnable with a label, so the idle dispatcher can run it and, in debug mode,
 * trace and log it under that name.
 */
package com.sankuai.wme.idletask;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 闲时任务
 */
public final class IdleTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Runnable task;
    public String name;

    static {
        Paladin.record(2316277995306161124L);
    }

    public IdleTask(@NonNull Runnable task, @NonNull String name) {
        this.task = task;
        this.name = name;
    }

    /**
     * Falls back to the fixed label "unName", so all unnamed tasks share one name in traces and
     * logs.
     */
    public IdleTask(Runnable runnable) {
        this(runnable, "unName");
    }

    private void runTask() {
        task.run();
    }

    @Override
    public final String toString() {
        return "IdleTask{" +
                "mTaskRunable=" + task +
                ", mTaskName='" + name + '\'' +
                '}';
    }
}

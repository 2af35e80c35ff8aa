package com.meituan.msc.common.aov_task.task;

/**
 * A task of the launch task graph, producing a result of type T; identified by its name.
 */
public abstract class TaskHandle<T> {
    private final String name;

    protected TaskHandle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

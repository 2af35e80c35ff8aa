package com.meituan.msc.common.aov_task.context;

import com.meituan.msc.common.aov_task.task.TaskHandle;

/**
 * What a running task sees of the task graph: the other tasks (looked up by class) and the results
 * of the finished ones.
 */
public interface TaskContext {
    /** The task of class cls in the graph, or null. */
    TaskHandle<?> findTask(Class<? extends TaskHandle> cls);

    /** As findTask. */
    TaskHandle<?> getHandle(Class<? extends TaskHandle> cls);

    /** As findTask; when required and there is no such task, throws IllegalStateException. */
    TaskHandle<?> getHandle(Class<? extends TaskHandle> cls, boolean required);

    /** The result of a finished task (null while it has none). */
    <T> T getResult(TaskHandle<T> task);

    /** The result of the task of class cls, or null when there is no such task. */
    <T> T getResult(Class<? extends TaskHandle> cls);

    /** As getResult. */
    <T> T getTaskResult(TaskHandle<T> task);

    <T> T getTaskResult(Class<? extends TaskHandle> cls);
}

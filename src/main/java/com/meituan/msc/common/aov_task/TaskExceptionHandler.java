package com.meituan.msc.common.aov_task;

import com.meituan.msc.common.aov_task.task.TaskHandle;

/**
 * Told when a task of the graph fails.
 */
public interface TaskExceptionHandler {
    void onTaskException(Throwable throwable, TaskHandle<?> taskHandle, TaskGraph graph);
}

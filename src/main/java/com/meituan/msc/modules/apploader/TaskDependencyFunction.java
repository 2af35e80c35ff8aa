/*
 * Wraps a single TaskHandle as a task-graph Function. apply casts its argument to TaskGraph and
 * returns the result of AppLoader.applyTaskDependency for that handle. A non-TaskGraph argument
 * throws ClassCastException.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.msc.common.aov_task.TaskGraph;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.robust.ChangeQuickRedirect;

public final class TaskDependencyFunction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskHandle task;

    public TaskDependencyFunction(TaskHandle taskHandle) {
        this.task = taskHandle;
    }

    private static Function create(TaskHandle taskHandle) {
        return new TaskDependencyFunction(taskHandle);
    }

    @Override
    public final Object apply(Object obj) {
        return AppLoader.applyTaskDependency(this.task, (TaskGraph) obj);
    }
}

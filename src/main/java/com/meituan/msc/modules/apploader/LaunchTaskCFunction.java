/*
 * Adapts a LaunchTaskContext to the task-graph Function interface. apply casts its argument to
 * TaskGraph and returns the result of AppLoader.applyLaunchTaskC. Unlike the other adapters, the
 * constructor is public and create is private. A non-TaskGraph argument throws ClassCastException.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.msc.common.aov_task.TaskGraph;
import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.msc.modules.apploader.launchtasks.LaunchTaskContext;
import com.meituan.robust.ChangeQuickRedirect;

public final class LaunchTaskCFunction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LaunchTaskContext launchTask;

    public LaunchTaskCFunction(LaunchTaskContext launchTask) {
        this.launchTask = launchTask;
    }

    private static Function create(LaunchTaskContext launchTask) {
        return new LaunchTaskCFunction(launchTask);
    }

    @Override
    public final Object apply(Object obj) {
        return AppLoader.applyLaunchTaskC(this.launchTask, (TaskGraph) obj);
    }
}

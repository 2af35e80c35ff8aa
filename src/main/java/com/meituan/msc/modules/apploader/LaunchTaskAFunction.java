/*
 * Adapts a LaunchTaskContext to the task-graph Function interface. apply casts its argument to
 * TaskGraph, forwards it with the context to AppLoader.applyLaunchTaskA and returns that result.
 * An argument that is not a TaskGraph throws ClassCastException. The private constructor limits
 * creation to create.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.msc.common.aov_task.TaskGraph;
import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.msc.modules.apploader.launchtasks.LaunchTaskContext;
import com.meituan.robust.ChangeQuickRedirect;

public final class LaunchTaskAFunction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LaunchTaskContext launchTask;

    private LaunchTaskAFunction(LaunchTaskContext launchTask) {
        this.launchTask = launchTask;
    }

    public static Function create(LaunchTaskContext launchTask) {
        return new LaunchTaskAFunction(launchTask);
    }

    @Override
    public final Object apply(Object obj) {
        return AppLoader.applyLaunchTaskA(this.launchTask, (TaskGraph) obj);
    }
}

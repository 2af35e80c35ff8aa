/*
 * Adapts a LaunchTaskContext to the task-graph Function interface for AppLoader.applyLaunchTaskB.
 * apply casts its argument to TaskGraph and returns the result of that call. Instances come only
 * from create, because the constructor is private.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.msc.common.aov_task.TaskGraph;
import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.msc.modules.apploader.launchtasks.LaunchTaskContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LaunchTaskBFunction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LaunchTaskContext launchTask;

    private LaunchTaskBFunction(LaunchTaskContext launchTask) {
        this.launchTask = launchTask;
    }

    public static Function create(LaunchTaskContext launchTask) {
        return new LaunchTaskBFunction(launchTask);
    }

    @Override
    public final Object apply(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, its dispatched result is returned and applyLaunchTaskB
        // is not called. Otherwise a non-TaskGraph argument fails here with ClassCastException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10a80e6210dcc99594cc93d87ff9a61d", 4611686018427387904L) ? (Object) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10a80e6210dcc99594cc93d87ff9a61d") : AppLoader.applyLaunchTaskB(this.launchTask, (TaskGraph) obj);
    }
}

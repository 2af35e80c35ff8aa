/*
 * Handles an exception thrown by any task in the graph for the owning AppLoader. It first logs the
 * graph's dependency description under the loader's tag, then reports a launch failure to the
 * loader with the exception's stack trace as text. The failing task handle itself is not used.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.msc.common.aov_task.TaskExceptionHandler;
import com.meituan.msc.common.aov_task.TaskGraph;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.utils.ThrowableUtils;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskFailureCallback implements TaskExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppLoader owner;

    public TaskFailureCallback(AppLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskException(Throwable throwable, TaskHandle<?> taskHandle, TaskGraph graph) {
        Object[] objArr = {throwable, taskHandle, graph};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eec67fb0ebfabbc777827725691f642a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eec67fb0ebfabbc777827725691f642a");
        } else {
            // The dependency graph is logged before the failure is reported, so the log holds the
            // graph's layout as it was at the moment of the exception.
            ReporterLogger.log(this.owner.tag, "Task dependency graph:", graph.getDependencyGraph());
            AppLoader.reportLaunchFailure(this.owner, ThrowableUtils.getStackTraceString(throwable));
        }
    }
}

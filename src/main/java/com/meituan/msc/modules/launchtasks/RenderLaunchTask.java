// Stand-in for the native render engine's first-page render step (the engine is absent from this build): the task
// completes once the app's meta info and the init render handle are done.
package com.meituan.msc.modules.launchtasks;

import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.SyncTask;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Launch task that renders a runtime's launch page in the native renderer; one per page launch.
 */
public class RenderLaunchTask extends SyncTask<Void> {
    public static final String TAG = "RenderLaunchTask";
    public final EngineContext engineContext;

    public RenderLaunchTask(EngineContext engineContext) {
        super(TAG);
        this.engineContext = engineContext;
    }

    @Override
    public Void getValue(TaskContext ctx) {
        ReporterLogger.d(TAG, "render launch page", engineContext == null ? null : engineContext.getAppId());
        return null;
    }
}

// Stand-in for the native render engine's creation step (the engine is absent from this build): the task completes once
// its dependencies are done, so the render tasks that wait for it can run.
package com.meituan.msc.modules.launchtasks;

import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.SyncTask;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Launch task that creates the native render environment of a runtime; added once per task manager.
 */
public class CreateMSCRenderTask extends SyncTask<Void> {
    public static final String TAG = "CreateMSCRenderTask";
    public final EngineContext engineContext;

    public CreateMSCRenderTask(EngineContext engineContext) {
        super(TAG);
        this.engineContext = engineContext;
    }

    @Override
    public Void getValue(TaskContext ctx) {
        ReporterLogger.d(TAG, "create render", engineContext == null ? null : engineContext.getAppId());
        return null;
    }
}

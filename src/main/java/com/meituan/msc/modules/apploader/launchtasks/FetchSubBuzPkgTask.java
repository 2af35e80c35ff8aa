/*
 * Package-load task whose isPreloadOnly hook reads the shared TaskContext and returns the launch
 * path chosen by PathCheckTask, or null when that task is not registered in the context.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.modules.engine.EngineContext;

/**
 * 获取子业务包的任务
 */
public class FetchSubBuzPkgTask extends PackageLoadTask {
    static {
        Paladin.record(5103218585018639073L);
    }

    public FetchSubBuzPkgTask(@NonNull final EngineContext engine, final String name) {
        // The fixed label and the caller's name are both handed on to PackageLoadTask.
        super(engine, "FetchSubBuzPkgTask", name);
    }

    @Override
    public final String isPreloadOnly(final TaskContext ctx) {
        // 取路径校验任务的结果
        final TaskHandle path = ctx.findTask(PathCheckTask.class);
        if (path != null) {
            final String res = ctx.getTaskResult((PathCheckTask) path);
            return res;
        }
        return null;
    }
}

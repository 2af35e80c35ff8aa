/*
 * Produces the UpdateState that the update report tasks pass to EnvReporter as external
 * environment info; unless PatchProxy dispatch takes over, collectEnvInfo returns a new state
 * built with -1, and execute hands that object on as the task result.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.update.model.UpdateState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 采集外部更新环境的信息。
 */
public class CheckUpdateExternalEnvInfoTask extends BaseTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8389947317516925842L);
    }

    @Override
    public Object execute() throws Throwable {
        return collectEnvInfo();
    }

    public UpdateState collectEnvInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CheckUpdateExternalEnvInfoTask.changeQuickRedirect;
        // 热修复补丁存在时由补丁处理
        if (PatchProxy.isSupport(args, this, redirect, false, "91d8abe059be72f3f3550e2d41888b40",
                4611686018427387904L)) {
            return (UpdateState) PatchProxy.accessDispatch(args, this,
                    redirect, false, "91d8abe059be72f3f3550e2d41888b40");
        }
        // Default path: each call builds a fresh UpdateState(-1), and CheckUpdateMissReportTask
        // and CheckUpdateReportTask cast it and forward it unchanged.
        return new UpdateState(-1);
    }
}

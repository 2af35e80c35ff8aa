/*
 * Sends a missed-update report. It reads the stored check-update state, and when that is 0 it
 * collects the environment info and external UpdateState from its two dependency tasks, plus the
 * last stage and info kept by MTWebViewConfigManager, and passes them to EnvReporter.
 * CheckUpdateReportTask waits on this task before it sends its own report.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.reporter.EnvReporter;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;
import com.meituan.mtwebkit.internal.update.model.UpdateState;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 升级任务丢失时构造上报任务
 */
public class CheckUpdateMissReportTask extends BaseTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4553640041783365696L);
    }
    @Depend
    public MTWebViewEnvInfoTask envInfoTask;
    @Depend
    public CheckUpdateExternalEnvInfoTask externalEnvInfoTask;

    private Boolean reportMissingUpdate() throws Throwable {
        // CheckUpdateReportTask writes 1 into this state once its report has run, so 0 here means
        // that write has not yet happened.
        if (MTWebViewConfigManager.getCheckUpdateState() == 0) {
            // report update miss
            UpdateState externalState = (UpdateState) externalEnvInfoTask.getResult();
            EnvReporter.reportUpdateMiss(envInfoTask.getResult(), MTWebViewConfigManager.getLastCheckUpdateStage(),
                    MTWebViewConfigManager.getLastCheckUpdateInfo(), externalState);
            MTWebViewConfigManager.setCheckUpdateMissState(0);
        }
        // Returns true both when a report was sent and when it was skipped.
        return true;
    }

    @Override
    public final Object execute() throws Throwable {
        return reportMissingUpdate();
    }
}

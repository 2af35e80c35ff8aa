/*
 * Sends the final update-check report. It first waits for CheckUpdateMissReportTask, takes the
 * ScheduledFuture from the miss monitor task, then waits for CheckUpdateTask. Whether that check
 * returns or throws, the finally block reports the WebView version, external state and completed
 * task list, cancels the monitor and stores check-update state 1. That value stops
 * CheckUpdateMissReportTask from reporting, because it only reports on 0.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.reporter.EnvReporter;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;
import com.meituan.mtwebkit.internal.update.model.UpdateState;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedList;
import java.util.concurrent.ScheduledFuture;

/**
 * 升级检查任务上报任务
 */
public class CheckUpdateReportTask extends BaseTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(661539716837064971L);
    }

    @Depend
    public CheckUpdateMissReportTask checkUpdateMissReportTask;
    @Depend
    public CheckUpdateTask checkUpdateTask;
    @Depend
    public MTWebViewEnvInfoTask envInfoTask;
    @Depend
    public CheckUpdateExternalEnvInfoTask externalEnvInfoTask;
    @Depend
    public MTWebViewVersionInfoTask mMTWebViewVersionInfoTask;
    @Depend
    public CheckUpdateMissMonitorTask checkUpdateMissMonitorTask;

    public Integer webViewVersion;

    @Override
    public final Object execute() throws Throwable {
        return reportUpdateResult();
    }

    private Boolean reportUpdateResult() throws Throwable {
        // Called first so any missed-update report goes out before this one; its value is ignored.
        checkUpdateMissReportTask.getResult();
        // 监测上报任务是否执行
        ScheduledFuture<?> checkUpdateMissReportMonitor = (ScheduledFuture) checkUpdateMissMonitorTask.getResult();
        // There is no catch block, so an exception from the check still reaches the caller, but
        // only after the finally block has reported and cancelled the monitor.
        try {
            // 依赖执行单元, 上报任务不处理异常
            checkUpdateTask.getResult();
        } finally {
            webViewVersion = mMTWebViewVersionInfoTask.getResult();
            // A null version is reported as 0, so an unknown version gives versionId 0 instead of
            // a NullPointerException from unboxing.
            int versionId = null == webViewVersion ? 0 : webViewVersion;
            UpdateState externalState = (UpdateState) externalEnvInfoTask.getResult();
            LinkedList<TaskItem> doneTasks = checkUpdateTask.getDoneTasks();
            EnvReporter.reportUpdateResult(envInfoTask.getResult(), doneTasks, versionId, externalState);
            // 到了这里说明上报任务已经执行
            checkUpdateMissReportMonitor.cancel(true);
            MTWebViewConfigManager.setCheckUpdateState(1);
        }
        return true;
    }
}

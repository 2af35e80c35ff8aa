/*
 * Base for log-upload strategies that pair a java.util.Timer with a periodic task.
 * initTimerAndTask schedules the task after REPORT_DELAY and then every REPORT_INTERVAL. Each tick
 * calls the subclass's report(true) when no report has been recorded yet or the last one is older
 * than the interval. Subclasses stamp lastReportTime and read mLogFilePath and mLogFolderPath,
 * which callers set through initReportInfo or reSetReportInfo. The tick holds the strategy's
 * monitor while it checks and reports. release cancels and clears the task and timer so scheduling
 * can be set up again.
 */
package com.sankuai.xm.monitor.elephant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;

public abstract class ReportStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds between timer ticks, and also the staleness threshold each tick compares
     * against; the default 3600000 is one hour.
     */
    protected long REPORT_INTERVAL;
    /**
     * Milliseconds before the first tick; the default 30000 is 30 seconds.
     */
    protected long REPORT_DELAY;
    protected String mLogFilePath;
    protected String mLogFolderPath;
    protected Timer mReportTimer;
    protected ReportLogTask mRTask;
    /**
     * Zero means no report has been recorded, which makes the next tick report unconditionally.
     * Subclasses set it to System.currentTimeMillis() when they report.
     */
    protected long lastReportTime;

    private final class ReportLogTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReportLogTask() {
            if (PatchProxy.isSupport(new Object[]{ReportStrategy.this}, this, changeQuickRedirect, false, "36bc3f96fb17ad0ff85ae2874f7c9497", 4611686018427387904L, new Class[]{ReportStrategy.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ReportStrategy.this}, this, changeQuickRedirect, false, "36bc3f96fb17ad0ff85ae2874f7c9497", new Class[]{ReportStrategy.class}, Void.TYPE);
            }
        }

        @Override // java.util.TimerTask, java.lang.Runnable
        public final void run() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cbe78ad4850d4b9f15fb1c1e156cda5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cbe78ad4850d4b9f15fb1c1e156cda5", new Class[0], Void.TYPE);
                return;
            }
            // Locks on the outer strategy, so this check-and-report is serialized with any other
            // code that synchronizes on the same instance.
            synchronized (ReportStrategy.this) {
                // Example: with REPORT_INTERVAL 3600000 and a report stamped at t=1000, ticks do
                // nothing until the clock passes 3601000. A tick at exactly 3601000 is still
                // skipped because the comparison is strict.
                if (ReportStrategy.this.lastReportTime == 0 || System.currentTimeMillis() - ReportStrategy.this.lastReportTime > ReportStrategy.this.REPORT_INTERVAL) {
                    ReportStrategy.this.report(true);
                }
            }
        }
    }


    public ReportStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7c60c67051606490fba7f2ab544d271", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7c60c67051606490fba7f2ab544d271", new Class[0], Void.TYPE);
            return;
        }
        // These defaults are set only on the non-patched path. Both paths stay null until
        // initReportInfo or reSetReportInfo supplies them.
        this.REPORT_INTERVAL = 3600000L;
        this.REPORT_DELAY = 30000L;
        this.mLogFilePath = null;
        this.mLogFolderPath = null;
    }

    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60a59882e87eff7294c5abcafb91448f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60a59882e87eff7294c5abcafb91448f", new Class[0], Void.TYPE);
            return;
        }
        // The task is cancelled before the timer. Clearing mRTask matters because initTimerAndTask
        // only schedules a task when mRTask is null.
        ReportLogTask reportLogTask = this.mRTask;
        if (reportLogTask != null) {
            reportLogTask.cancel();
        }
        this.mRTask = null;
        Timer timer = this.mReportTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.mReportTimer = null;
    }

    public void initReportInfo(String logFilePath, String logFolderPath) {
        this.mLogFilePath = logFilePath;
        this.mLogFolderPath = logFolderPath;
    }

    public void reSetReportInfo(String mLogFilePath, String mLogFolderPath) {
        this.mLogFilePath = mLogFilePath;
        this.mLogFolderPath = mLogFolderPath;
    }

    public void initTimerAndTask() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88978420971dd8ff5414dd5c5fa0a16a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // A task is scheduled only when mRTask is null, so scheduling happens once between
            // releases. If OutOfMemoryError is thrown, it is ignored and no periodic reporting is
            // set up, though any field already assigned keeps its value.
            try {
                this.mReportTimer = new Timer("DXSDK_LOG_REPORT");
                if (this.mRTask == null) {
                    this.mRTask = new ReportLogTask();
                    this.mReportTimer.schedule(this.mRTask, this.REPORT_DELAY, this.REPORT_INTERVAL);
                }
            } catch (OutOfMemoryError e) {
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88978420971dd8ff5414dd5c5fa0a16a", new Class[0], Void.TYPE);
    }

    /**
     * Called by the timer tick with true while the strategy's monitor is held; each subclass
     * decides how the flag affects its own checks.
     */
    public abstract void report(boolean withConstraint);
}

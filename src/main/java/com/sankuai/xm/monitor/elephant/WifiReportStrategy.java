/*
 * Process-wide singleton strategy that uploads the log folder when the log file has grown past a
 * size limit or when the caller forces it. Creating the instance starts the inherited timer, whose
 * ticks call report(true). report checks the file at mLogFilePath. If the file qualifies, it
 * builds a LogReportTask for mLogFolderPath with the monitor service's environment info, queues it
 * on the thread pool, and stamps lastReportTime. release tears down the timer and drops the
 * singleton, so the next getInstance builds a fresh instance with a new timer.
 */
package com.sankuai.xm.monitor.elephant;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class WifiReportStrategy extends ReportStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Size threshold in bytes that the log file must exceed for an unforced report; 30720 is 30
     * KB.
     */
    private static final long MAX_LOG_FILE_SIZE = 30720;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile WifiReportStrategy mInstance;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6a1ad9ad862c9d6ca922b0a67202115", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c6a1ad9ad862c9d6ca922b0a67202115", new Class[0], Void.TYPE);
        } else {
            mInstance = null;
        }
    }

    /**
     * Starts the report timer during construction, so the first tick comes REPORT_DELAY after
     * getInstance first creates the instance.
     */
    public WifiReportStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6701bd1f052d336c713406dd41090f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6701bd1f052d336c713406dd41090f7", new Class[0], Void.TYPE);
        } else {
            initTimerAndTask();
        }
    }

    public static WifiReportStrategy getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4cc22d280f1d285357273ed540ee6583", 4611686018427387904L, new Class[0], WifiReportStrategy.class)) {
            return (WifiReportStrategy) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4cc22d280f1d285357273ed540ee6583", new Class[0], WifiReportStrategy.class);
        }
        if (mInstance == null) {
            synchronized (WifiReportStrategy.class) {
                if (mInstance == null) {
                    mInstance = new WifiReportStrategy();
                }
            }
        }
        return mInstance;
    }

    @Override // com.sankuai.xm.monitor.elephant.ReportStrategy
    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "145c1edd596242dfaa765eeb5903ef92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "145c1edd596242dfaa765eeb5903ef92", new Class[0], Void.TYPE);
            return;
        }
        super.release();
        // After the timer is cancelled, clearing the singleton makes a later getInstance construct
        // a new instance with a new timer. Any held reference to this instance still works but no
        // longer ticks.
        mInstance = null;
    }

    @Override // com.sankuai.xm.monitor.elephant.ReportStrategy
    public void report(boolean isNeedConstraint) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isNeedConstraint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d949d37242bb186929c3de5b85ba92e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNeedConstraint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d949d37242bb186929c3de5b85ba92e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(this.mLogFilePath)) {
            File logFile = new File(this.mLogFilePath);
            if (logFile.exists() && logFile.length() != 0) {
                long filesize = logFile.length();
                MLog.i(this, "WifiReportStrategy.report,length=" + filesize + ", force = " + isNeedConstraint);
                // Example: a 20000-byte file is reported only when isNeedConstraint is true, while
                // a 40000-byte file is reported either way. So true forces the upload rather than
                // adding a constraint.
                if (filesize > MAX_LOG_FILE_SIZE || isNeedConstraint) {
                    try {
                        LogReportTask logReportTask = new LogReportTask(this.mLogFolderPath, ElephantMonitorService.getInstance().getEnvInfo());
                        // The upload runs on thread-pool queue 22 instead of the calling thread,
                        // which may be the timer thread holding the strategy's monitor.
                        ThreadPoolScheduler.getInstance().runOnQueueThread(22, logReportTask);
                        // The time is stamped once the task is queued, not when the upload
                        // finishes. If the LogReportTask constructor throws, the exception is
                        // printed and lastReportTime is left unchanged.
                        this.lastReportTime = System.currentTimeMillis();
                    } catch (LogReportException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

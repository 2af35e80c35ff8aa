/*
 * A singleton report strategy for mobile networks. When report is called with clear set and the
 * current log file holds data, it hands a LogReportTask for the whole log folder to a queue thread
 * and records the time. The parent class sets up its timer and task each time an instance is
 * created.
 */
package com.sankuai.xm.monitor.elephant;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.File;

/**
 * 2G/3G/4G 日志上报策略
 */
public class MobileReportStrategy extends ReportStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so the double-checked getInstance never sees a partly built instance.
     */
    private static volatile MobileReportStrategy mInstance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe29d04cb0829d821f724965d6776dbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe29d04cb0829d821f724965d6776dbb", new Class[0], Void.TYPE);
        } else {
            mInstance = null;
        }
    }

    public MobileReportStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "874a2bd0a2fda4408d3dde42a9f30a99", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "874a2bd0a2fda4408d3dde42a9f30a99", new Class[0], Void.TYPE);
        } else {
            // Each new instance, including one created after release, sets up its timer and task
            // again.
            initTimerAndTask();
        }
    }

    public static MobileReportStrategy getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cce4826e7a80d8a5253242ecd7bf709f", 4611686018427387904L, new Class[0], MobileReportStrategy.class)) {
            return (MobileReportStrategy) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cce4826e7a80d8a5253242ecd7bf709f", new Class[0], MobileReportStrategy.class);
        }
        // Double-checked locking: the lock is taken only while no instance exists.
        if (mInstance == null) {
            synchronized (MobileReportStrategy.class) {
                if (mInstance == null) {
                    mInstance = new MobileReportStrategy();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef3b81e118a4a62ff2c43b1a60dbae3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef3b81e118a4a62ff2c43b1a60dbae3e", new Class[0], Void.TYPE);
            return;
        }
        super.release();
        // Clearing the reference makes the next getInstance build a fresh instance instead of
        // returning the released one.
        mInstance = null;
    }

    @Override
    public void report(boolean clear) {
        if (PatchProxy.isSupport(new Object[]{new Byte(clear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dbe2e4208403be16aaeb9c6d78e08bb0", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(clear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dbe2e4208403be16aaeb9c6d78e08bb0", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Nothing is uploaded unless clear is true and the current log file exists with nonzero
        // length; otherwise the call does nothing.
        if (!TextUtils.isEmpty(mLogFilePath)) {
            File currFile = new File(mLogFilePath);
            if (clear && currFile.exists() && currFile.length() != 0) {
                MLog.i(this, "MobileReportStrategy.report,length="+currFile.length());
                try {
                    // The task is given the folder, not the current file, and works through the
                    // folder's files. lastReportTime is set when the task is queued, not when the
                    // upload finishes. If a LogReportException is thrown first, it is printed and
                    // the time stays unchanged.
                    LogReportTask task = new LogReportTask(mLogFolderPath, ElephantMonitorService.getInstance().getEnvInfo());
                    ThreadPoolScheduler.getInstance().runOnQueueThread(22, task);
                    lastReportTime = System.currentTimeMillis();
                } catch (LogReportException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

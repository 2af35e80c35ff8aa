/*
 * Times a named task through a LoganTransaction: startSpeedMonitor creates it, recordStep adds
 * events to it, and report ends it. Calls must come in that order. Steps or reports made before
 * any start are ignored, since the field is still null.
 */
package com.dianping.monitor.impl;

import com.dianping.monitor.SailfishMonitorTask;
import com.dianping.networklog.LoganTransaction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SailfishMonitorTaskImpl implements SailfishMonitorTask {
    /**
     * Static, so one redirect value serves every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoganTransaction mTransaction;

    @Override
    public void startSpeedMonitor(String taskName) {
        Object[] args = {taskName};
        ChangeQuickRedirect redirect = SailfishMonitorTaskImpl.changeQuickRedirect;
        // Hot-patch hook: a loaded patch may replace this method's body
        if (PatchProxy.isSupport(args, this, redirect, false, "be995d0d0cf6d7ce1e2675343fbf1a8d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "be995d0d0cf6d7ce1e2675343fbf1a8d");
            return;
        }
        // Each start replaces the stored transaction, so later steps and reports act on the newest
        // one.
        mTransaction = new LoganTransaction(taskName);
    }

    @Override
    public void recordStep(String step) {
        if (mTransaction != null) {
            mTransaction.addEvent(step, 0, null);
        }
    }

    @Override
    public void report() {
        if (mTransaction != null) {
            mTransaction.end();
        }
    }
}

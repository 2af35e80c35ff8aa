/*
 * A task that, when run, resolves the monitor's page into page info and passes it, along with the
 * captured flag, to MRNPageMonitor.report.
 */
package com.meituan.android.mrn.container;

import com.meituan.robust.ChangeQuickRedirect;

public final class MRNPageMonitor$6 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNPageMonitor monitor;

    public final boolean reportFlag;

    public MRNPageMonitor$6(MRNPageMonitor monitor, boolean reportFlag) {
        this.monitor = monitor;
        this.reportFlag = reportFlag;
    }

    @Override
    public final void run() {
        Object pageInfo = MRNPageMonitor.getPageInfo(MRNPageMonitor.getPage(this.monitor));
        MRNPageMonitor.report(this.monitor, pageInfo, this.reportFlag);
    }
}

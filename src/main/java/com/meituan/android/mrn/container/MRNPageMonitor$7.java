/*
 * A result callback that forwards a non-null success value, along with the flag captured at
 * construction, to MRNPageMonitor.report.
 */
package com.meituan.android.mrn.container;

import com.meituan.android.mrn.utils.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class MRNPageMonitor$7 implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNPageMonitor monitor;

    public final boolean reportFlag;

    public MRNPageMonitor$7(MRNPageMonitor monitor, boolean reportFlag) {
        this.monitor = monitor;
        this.reportFlag = reportFlag;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Null results are dropped without a report.
        if (obj != null) {
            MRNPageMonitor.report(this.monitor, obj, this.reportFlag);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}

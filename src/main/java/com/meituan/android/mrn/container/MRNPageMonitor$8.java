/*
 * A result callback that forwards a non-null success value, along with the extra-info map captured
 * at construction, to MRNPageMonitor.reportCustom.
 */
package com.meituan.android.mrn.container;

import com.meituan.android.mrn.utils.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class MRNPageMonitor$8 implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNPageMonitor monitor;

    public final Map extraInfo;

    public MRNPageMonitor$8(MRNPageMonitor monitor, Map extraInfo) {
        this.monitor = monitor;
        this.extraInfo = extraInfo;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Null results produce no custom report.
        if (obj != null) {
            MRNPageMonitor.reportCustom(this.monitor, obj, this.extraInfo);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}

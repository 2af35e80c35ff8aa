/*
 * Sends one metric for an MRN bundle that records whether an Activity was available when the MSI
 * bridge was set up: 1.0 if it was, 0.0 if not.
 */
package com.meituan.android.mrn.msi;

import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.monitor.MRNMonitor2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MsiActivityReporter {
    /**
     * Metric name that reportActivityAvailable sends under. Each report posts a value of either
     * 1.0 or 0.0.
     */
    public static final String ACTIVITY_AVAILABLE_KEY = "msi_api_activity_available";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3608218056991821130L);
    }

    /**
     * MsiApiManager's constructor passes true only when its weak reference is non-null and still
     * holds an Activity. If PatchProxy supports a replacement, the call is dispatched to it and
     * the metric is not sent here.
     */
    public static void reportActivityAvailable(boolean isSuccess, MRNBundle mrnBundle) {
        Object[] objArr = {new Byte(isSuccess ? (byte) 1 : (byte) 0), mrnBundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1ff6bdec8ce76eb3c4403ada99011305", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1ff6bdec8ce76eb3c4403ada99011305");
        } else {
            MRNMonitor2.getInstance().forBundle(mrnBundle).sendMetric(ACTIVITY_AVAILABLE_KEY, isSuccess ? 1.0f : 0.0f);
        }
    }
}

/*
 * Horn config listener bound to one Metrics instance: a successful update forwards the config
 * string to Metrics.applyHornConfig with that instance, while a failure only logs the received
 * string at debug level.
 */
package com.meituan.metrics;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;

public final class Metrics$4 implements HornCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Metrics metrics;

    public Metrics$4(final Metrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public final void onChanged(final boolean success, final String config) {
        if (success) {
            Metrics.applyHornConfig(this.metrics, config);
        }
        else {
            XLog.d("Metrics", "Error in Horn config metricx: " + config);
        }
    }
}

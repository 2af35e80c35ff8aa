/*
 * Decorates an ApiCallback so that each success or failure is first recorded on an
 * ApiTraceRecorder under metricName and then forwarded, unchanged, to the delegate.
 */
package com.meituan.msi.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.metrics.ApiTraceRecorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings({"WeakerAccess"})
public final class MetricsCallback implements ApiCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2264253785377971628L);
    }

    public ApiTraceRecorder metrics;
    public String metricName;
    public ApiCallback delegate;

    public MetricsCallback(ApiTraceRecorder metrics, String metricName, ApiCallback delegate) {
        Object[] args = {metrics, metricName, delegate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0170cf855449750bf180dbdde3c69a5f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0170cf855449750bf180dbdde3c69a5f");
            return;
        }
        this.metrics = metrics;
        this.delegate = delegate;
        this.metricName = metricName;
    }

    @Override
    public final void onSuccess(Object data) {
        // data is cast to String, so a non-String payload throws ClassCastException before
        // anything is recorded; null passes through.
        reportAndSucceed((String) data);
    }

    @Override
    public final void onFailure(Object data) {
        reportAndFail((String) data);
    }

    private void reportAndFail(String data) {
        // Recording comes before forwarding, so the metric is marked even if the delegate then
        // throws. Success and failure make the identical mark call, so the recorder receives no
        // outcome flag.
        metrics.markMsiNativeCallback(data,metricName);
        this.delegate.onFailure(data);
    }

    private void reportAndSucceed(String data) {
        metrics.markMsiNativeCallback(data,metricName);
        this.delegate.onSuccess(data);
    }
}

/*
 * A StringValueHolder that reports the resolved string to an ApiTraceRecorder each time the value
 * is read, rather than when a callback fires.
 */
package com.meituan.msi.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.metrics.ApiTraceRecorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 当holder的结果获得时，上报相应的结果
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ReportingValueHolder extends StringValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8915092696716815069L);
    }

    public ApiTraceRecorder metrics;
    public String metricName;


    // The implicit super() leaves both stored strings null until onSuccess or onFailure is called.
    public ReportingValueHolder(ApiTraceRecorder metrics, String metricName) {
        Object[] args = {metrics, metricName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6848a3d83555da9dfda4c063970d77f5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6848a3d83555da9dfda4c063970d77f5");
            return;
        }
        // metrics must be non-null by the time getValue runs, since it is dereferenced there.
        this.metrics = metrics;
        this.metricName = metricName;
    }

    @Override
    public final String getValue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f003ddd759c193de4e4c743c41fbe1ec",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f003ddd759c193de4e4c743c41fbe1ec");
        }
        // Every call marks the recorder again, so reading the value twice reports it twice. A null
        // result, returned when neither callback has run, is still reported.
        String result = super.getValue();
        metrics.markMsiNativeCallback(result, metricName);
        return result;
    }
}

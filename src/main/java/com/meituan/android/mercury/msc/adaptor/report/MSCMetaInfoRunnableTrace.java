/*
 * Times a single meta-info request or callback task and reports it as a sampled metric. create
 * stamps the start, or returns null when DDLoadConfig.enableMetaInfoTrace is off. markDispatched
 * stamps the dispatch time and result source. finish stamps the end, stores any error and reports
 * at once. Calls are expected in that order, because the reported costs subtract these timestamps,
 * and any timestamp left unset stays 0.
 */
package com.meituan.android.mercury.msc.adaptor.report;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadConfig;
import com.meituan.met.mercury.load.report.MetricsReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * MSC 请求信息过程打点
 */
public final class MSCMetaInfoRunnableTrace {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Retention(RetentionPolicy.SOURCE)
    public @interface From {
    }

    /**
     * Source values stored in from; only traces of type request report it.
     */
    public static final int FROM_UNKNOWN = -1;
    public static final int FROM_LOCAL = 1;
    public static final int FROM_NETWORK = 2;
    public static final int FROM_CACHE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskType {

    }

    /**
     * Allowed type values; type picks the report name and whether request-only fields are added.
     */
    public static final String TYPE_REQUEST = "request";
    public static final String TYPE_CALLBACK = "callback";

    public final String appId;

    public final String type;

    public final boolean forceUpdate;

    /**
     * Per-trace generator used only by shouldSample.
     */
    public final Random random = new Random();

    /**
     * Milliseconds from System.currentTimeMillis; each stays 0 until its mark method runs.
     */
    public long startTime, dispatchTime, finishTime;

    /**
     * errorCode stays 0 unless finish receives an exception.
     */
    public int from, errorCode;

    public boolean success;

    public String errorMessage;

    static {
        Paladin.record(-1656006259208833707L);
    }

    private MSCMetaInfoRunnableTrace(String appId, String type, boolean forceUpdate) {
        this.appId = appId;
        this.type = type;
        this.forceUpdate = forceUpdate;
    }

    /**
     * Returns null when tracing is off, so callers must null-check before calling markDispatched
     * or finish.
     */
    @Nullable
    public static MSCMetaInfoRunnableTrace create(String appId, @TaskType String type, boolean forceUpdate) {
        Object[] args = {appId, type, forceUpdate ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d52ec0c7b7ca690c571afc726d2aff9c", 4611686018427387904L)) {
            return (MSCMetaInfoRunnableTrace) PatchProxy.accessDispatch(args, null, redirect, true, "d52ec0c7b7ca690c571afc726d2aff9c");
        }
        if (!DDLoadConfig.enableMetaInfoTrace) {
            return null;
        }
        MSCMetaInfoRunnableTrace trace = new MSCMetaInfoRunnableTrace(appId, type, forceUpdate);
        trace.markStart();
        return trace;
    }

    private void markStart() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f0bc2839b9375ca07022c0fa6c6faa81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f0bc2839b9375ca07022c0fa6c6faa81");
            return;
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * Called between create and finish, when the task starts running; from should be one of the
     * FROM_ constants.
     */
    public final void markDispatched(@From int from) {

        dispatchTime = System.currentTimeMillis();

        this.from = from;

    }

    public final void finish(boolean success, MSCLoadExeption e) {
        Object[] args = {success ? (byte) 1 : (byte) 0, e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6607dab06a9a2b1105f5b6b604a4a8c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6607dab06a9a2b1105f5b6b604a4a8c9");
            return;
        }

        finishTime = System.currentTimeMillis();

        this.success = success;

        // A null e leaves errorCode 0 and errorMessage null, so a failure without an exception
        // reports error_code 0 and no errStr.
        if (e != null) {
            this.errorCode = e.getErrCode();
            this.errorMessage = e.getMessage();
        }

        // Reporting runs on the calling thread inside finish.
        reportTiming();

    }

    private void reportTiming() {

        Map<String, Object> extras = new HashMap<>();

        String reportName;

        // Only the request type adds from, error_code, success, force_update and errStr; every
        // other type, callback included, reports just the common fields.
        if (TYPE_REQUEST.equals(type)) {
            reportName = "MSCMetaInfoRequest";

            // from
            extras.put("from", from);

            // error_code
            extras.put("error_code", this.errorCode);

            // success
            extras.put("success", success ? 1 : 0);

            // force_update
            extras.put("force_update", forceUpdate ? 1 : 0);

            // err_str
            if (!TextUtils.isEmpty(this.errorMessage)) {
                extras.put("errStr", errorMessage);
            }
        } else {
            reportName = "MSCMetaInfoCallback";
        }
        // The sample rate is looked up per report name and read as a percentage, so 5 reports
        // about one trace in twenty, with $sr sent as 0.05.
        double sr = DDLoadConfig.getSampleRate(reportName);
        if (shouldSample(sr)) {
            // sr
            extras.put("$sr", sr / 100d);

            //appId
            extras.put("appId", this.appId);

            // queue_time
            extras.put("queuedCost", dispatchTime - startTime);

            // work_time
            extras.put("workCost", finishTime - dispatchTime);

            MetricsReporter.getInstance().report(reportName, finishTime - startTime, extras);
        }

    }

    private boolean shouldSample(double sr) {
        Object[] args = {sr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f2d876001d0342b4266b0219295e1f05", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "f2d876001d0342b4266b0219295e1f05");
        }
        // nextDouble lies in [0, 1), so the product lies in [0, 100). A rate of 0 or less never
        // samples, and a rate of 100 or more always does.
        return random.nextDouble() * 100 < sr;
    }
}

/*
 * Sends upload-related monitoring data through two channels. Page-view style counts go through one
 * BaseMonitorService that is built lazily and then shared; tagged metrics go through a new
 * MetricMonitorService made for each report. All state is static: init stores the application
 * context, and appId and unionId are fetched from NVLinker the first time they are needed while
 * unset. Call init before any report, because both monitor types are built with appContext. Each
 * public report method first offers its arguments to PatchProxy and runs its own body only when
 * nothing is dispatched there.
 */
package com.meituan.android.mss.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dianping.monitor.MonitorService;
import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;

import java.net.URL;
import java.util.Collections;

public final class MssMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the application context rather than the caller's context, so the static reference does
     * not keep a page alive; only init assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static MonitorService monitorService;

    /**
     * Zero or negative means unknown; getAppId then fetches the value from NVLinker and caches it
     * here.
     */
    public static int appId;
    public static String unionId;
    /** Trace id (the Yoda UUID) sent with the upload metrics. */
    public static String traceId;

    static {
        Paladin.record(2389116718490565005L);
    }

    /**
     * Built once and cached in monitorService. The debug flag is switched on before construction
     * when MssLog is in debug mode, and an empty unionId is filled from NVLinker first.
     */
    private static MonitorService getMonitorService() {
        if (monitorService == null) {
            if (MssLog.isDebug()) {
                BaseMonitorService.DEBUG = true;
            }
            if (UrlUtils2.isEmpty(unionId)) {
                unionId = NVLinker.getUnionID();
            }
            monitorService = new BaseMonitorService(appContext, getAppId()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Reads the static unionId at each call, so a later assignment to
                // MssMonitor.unionId takes effect without rebuilding the service.
                @Override
                public final String getUnionid() {
                    return unionId;
                }

                // Reduces a URL to host plus path, dropping scheme, port, query and fragment: a
                // URL on host h with path /a/b and query x=1 gives h/a/b. Text that does not parse
                // as a URL is returned unchanged, and null becomes an empty string.
                @Override
                public final String getCommand(String originalUrl) {
                    try {
                        URL url = new URL(originalUrl);
                        return url.getHost() + url.getPath();
                    } catch (Exception e) {
                        return originalUrl != null ? originalUrl : "";
                    }
                }
            };
        }
        return monitorService;
    }

    /**
     * The app id, read from NVLinker while no positive one is set.
     */
    private static int getAppId() {
        // NVLinker is asked again on every call while the stored value is not positive, so a zero
        // it returns is retried next time.
        if (appId <= 0) {
            appId = NVLinker.getAppID();
        }
        return appId;
    }

    public static void init(Context context) {
        // Only the first context is kept; later calls are ignored, even when they pass a different
        // context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void reportPv(String command, int value0, int value1, int value2, int value3) {
        Object[] objArr = {command, Integer.valueOf(value0), Integer.valueOf(value1), Integer.valueOf(value2), Integer.valueOf(value3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "27c59287cf9afebef012989787df4239", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "27c59287cf9afebef012989787df4239");
        } else {
            // Only command and the four values vary per call; the other arguments are fixed, and
            // the sampling rate is read from MssConfig at call time.
            getMonitorService().pv4(0, command, 0, 0, value0, value1, value2, value3, "", "", MssConfig.monitorSamplingRate);
        }
    }

    public static void reportUpload(String bizId, String uploadType, String code, long fileSize, long requstTime) {
        Object[] objArr = {bizId, uploadType, code, Long.valueOf(fileSize), Long.valueOf(requstTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9130f06b8a62af97cec26c7989c655f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9130f06b8a62af97cec26c7989c655f1");
        } else {
            // Plain upload reports are always tagged NativeTunnel, because false is passed here.
            reportUploadMetrics(bizId,uploadType, code, fileSize, requstTime, false);
        }
    }

    public static void reportUploadMetrics(String bizId, String uploadType, String code, long fileSize, long requstTime, boolean isStaticTunnel) {
        Object[] objArr = {bizId, uploadType, code, Long.valueOf(fileSize), Long.valueOf(requstTime), Byte.valueOf(isStaticTunnel ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f4272c14a50a8fd578aecccdfc954c13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f4272c14a50a8fd578aecccdfc954c13");
            return;
        }
        // Each report builds its own service and tag set, so tags from one report do not carry
        // into the next.
        MetricMonitorService metricMonitorService = new MetricMonitorService(387,appContext);
        metricMonitorService.addTags("appId",String.valueOf(getAppId()));
        metricMonitorService.addTags("bizId",bizId);
        metricMonitorService.addTags("uploadType", uploadType);
        metricMonitorService.addTags("code", code);
        metricMonitorService.addTags("networkTunnel",isStaticTunnel?"StaticTunnel":"NativeTunnel");
        // Values are sent as floats, so sizes above 2^24 bytes are rounded; for example,
        // 16,777,217 becomes 16,777,216.
        metricMonitorService.addValues("s3_upload_file_size", Collections.singletonList((float) fileSize));
        metricMonitorService.addValues("s3_upload_response_time", Collections.singletonList((float) requstTime));
        metricMonitorService.send();
    }

    public static void reportAuthTime(String bizId, String authType, long authTime) {
        Object[] objArr = {bizId, authType, Long.valueOf(authTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e04c43cc439b41a09a15795dd5623a4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e04c43cc439b41a09a15795dd5623a4d");
            return;
        }
        // Uses the same metric channel as upload reports; it is told apart by the authMode tag and
        // the s3_get_auth_time value.
        MetricMonitorService metricMonitorService = new MetricMonitorService(387,appContext);
        metricMonitorService.addTags("appId",String.valueOf(getAppId()));
        metricMonitorService.addTags("bizId",bizId);
        metricMonitorService.addTags("authMode",authType);
        metricMonitorService.addValues("s3_get_auth_time", Collections.singletonList((float) authTime));
        metricMonitorService.send();
    }

}

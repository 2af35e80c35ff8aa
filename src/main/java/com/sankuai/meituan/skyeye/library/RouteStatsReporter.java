/*
 * Reports page-routing outcomes through three callbacks. hookEvent records a protocol_jump success
 * when an eligible page fires OnCreate. onError collects the failing URI, error type and source
 * page, sends details to Sniffer, and records a protocol_jump failure. onEvent converts a LogEvent
 * into a route stats map, sends it to Babel under the success or failure event name, and writes it
 * to Logan. The instance holds two pieces of shared state: the reportBelong flag used by hookEvent
 * and onError, and a single Gson used by onEvent.
 */
package com.sankuai.meituan.skyeye.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.router.event.LogEvent;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.skyeye.library.core.SwitchManager;
import com.sankuai.meituan.skyeye.library.core.ThrowableUtils;

import java.util.HashMap;
import java.util.Map;

public final class RouteStatsReporter implements Monitor2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to DebugConfig.getBelong by hookEvent and onError to choose the default belong value.
     */
    public boolean reportBelong = false;
    public static final String ROUTE_SUCCESS_EVENT = "route_stats_success";
    public static final String ROUTE_FAILURE_EVENT = "route_stats_failure";
    /**
     * Created by both constructors and reused by onEvent to serialize the routeReason map.
     */
    public Gson gson;
    static {
        Paladin.record(-7507873119481793235L);
    }

    public RouteStatsReporter() {
        this.gson = new Gson();
    }

    public RouteStatsReporter(boolean reportBelong) {
        this.reportBelong = reportBelong;
        this.gson = new Gson();
    }

    @Override
    public void hookEvent(String actName, String event, boolean needToNotify) {
        // hot-patch dispatch
        Object[] args = {actName, event, new Byte(needToNotify ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5c789a3da8a77e23d7377b2cdeb384ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5c789a3da8a77e23d7377b2cdeb384ec");
            return;
        }
        // A success is reported only for "OnCreate" events with needToNotify set, while
        // protocol_jump is enabled, the page is not ArbiterLoadingActivity and reporting is not
        // blocked. Any other combination only logs a block message.
        if (!TextUtils.equals("OnCreate", event) || !needToNotify || !SwitchManager.getInstance().isEnabled("protocol_jump", null, false) ||
                TextUtils.equals("com.sankuai.meituan.router.ArbiterLoadingActivity", actName) || DebugConfig.isReportBlocked()) {
            if (DebugConfig.blockLogEnabled) System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "protocol_jump", "null"));
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("belong", DebugConfig.getBelong(reportBelong));
        if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:Page:Normal:" + data.toString());
        DebugConfig.getMonitor().reportSuccess("sdk_skyeye", "protocol_jump", "skyeye_protocol_jump_success", data);
    }

    @Override
    public void onError(Context context, String uri, Throwable throwable, Bundle bundle) {
        // When reporting is blocked, only URIs prefixed "NORMAL-" still get through. All other
        // errors are dropped.
        if (!SwitchManager.getInstance().isEnabled("protocol_jump", null, false) ||
                (DebugConfig.isReportBlocked() && !uri.startsWith("NORMAL-"))) {
            if (DebugConfig.blockLogEnabled) System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "protocol_jump", "null"));
            return;
        }
        String extra = "";
        // When the bundle carries an Intent under "err_info_intent", its description and extras
        // are appended to the Sniffer message.
        if (bundle != null && bundle.getParcelable("err_info_intent") != null &&
                bundle.getParcelable("err_info_intent") instanceof Intent) {
            Intent intent = bundle.getParcelable("err_info_intent");
            extra = intent.toString();
            if (intent.getExtras() != null) extra += ", Extras: " + intent.getExtras().toString();
        }
        String msg = throwable == null ? "" : throwable.getMessage();
        // The Sniffer stack trace comes from the throwable's cause, not the throwable itself.
        Sniffer.smell("met", "Arbiter", uri, msg + (TextUtils.isEmpty(extra) ? "" : (", Error intent: " + extra)),
                throwable == null ? "" : ThrowableUtils.stackTraceOf(throwable.getCause()));

        //其他异常
        String uriStr = "";
        String errorType = "";
        // The protocol URL comes from the bundle's "intent", falling back to "err_info_intent". If
        // neither exists, or the intent has no data, the exception is swallowed and uriStr stays
        // "".
        if (bundle != null) {
            try {
                Intent intent = (Intent)bundle.get("intent");
                if (intent == null) {
                    if (bundle.getParcelable("err_info_intent") != null && bundle.getParcelable("err_info_intent") instanceof Intent) {
                        intent = bundle.getParcelable("err_info_intent");
                    }
                }
                uriStr = intent.getData().toString();
            } catch (Exception e) {

            }
        } else if (!TextUtils.isEmpty(uri) && uri.startsWith("NORMAL-")) {
            uriStr = uri.substring(7);
        }

        if (throwable != null) {
            errorType = throwable.getMessage();
        }

        String defaultBelong = DebugConfig.getBelong(reportBelong);
        String sourcePage = defaultBelong;

        // An Activity context replaces both belong and sourcePage with its class name. Any other
        // context keeps the getBelong value for both.
        if (context instanceof Activity) {
            if (context.getClass() != null && !TextUtils.isEmpty(context.getClass().getName())) {
                sourcePage = context.getClass().getName();
                defaultBelong = sourcePage;
            }
        }

        Map<String, Object> data = new HashMap<>();
        data.put("belong", defaultBelong);
        data.put("protocolUrl", uriStr);
        data.put("sourcePage", sourcePage);
        // No destination is known on this path, so the field is always sent empty.
        data.put("destinationPage", "");
        data.put("jumpErrorType", errorType);
        if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:Page:Error:" + data.toString());
        DebugConfig.getMonitor().reportFailure("sdk_skyeye", "protocol_jump",
                "skyeye_protocol_jump_other", "Acme协议跳转监控-其他", data);
    }

    @Override
    public void onEvent(final LogEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a9b0cd1f20f4419db31814007185f934", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a9b0cd1f20f4419db31814007185f934");
            return;
        }
        if (event == null) {
            return;
        }
        Map<String, Object> reportMap = new HashMap<>();
        // Wall-clock milliseconds taken when the report is built, not when routing happened.
        reportMap.put("routeTs", System.currentTimeMillis());
        reportMap.put("routeResult", event.routeResult);
        // A routeResult of 0 adds routeReason as a JSON string of error_code and error_info. Other
        // values omit the key.
        if (event.routeResult == 0) {
            Map<String, Object> failure = new HashMap<>();
            failure.put("error_code", event.errorCode);
            failure.put("error_info", event.routeReason);
            reportMap.put("routeReason", gson.toJson(failure));
        }

        Map<String, Object> sourceInfo = new HashMap<>();
        sourceInfo.put("vc_class_name", event.originActivity);
        sourceInfo.put("vc_sakportal_url", event.originUri);
        reportMap.put("source", sourceInfo);

        reportMap.put("downgrade", event.downgrade);
        reportMap.put("pageName", event.targetFinalActivity);
        String targetUri = event.targetFinalUri;
        if (!TextUtils.isEmpty(targetUri)) {
            int queryS = targetUri.indexOf("?");
            if (queryS > 0) {
                reportMap.put("pageHost", targetUri.substring(0, queryS));
                reportMap.put("pageQuery", targetUri.substring(queryS));
            } else {
                reportMap.put("pageHost", targetUri);
            }
        }
        // Only routeResult 1 is logged as a success. 0 and any other value go to the failure
        // event.
        if (event.routeResult == 1) {
            Babel.logRT(ROUTE_SUCCESS_EVENT, "", reportMap);
        } else {
            Babel.logRT(ROUTE_FAILURE_EVENT, "", reportMap);
        }

        // Every event is also written to Logan as text, tagged with LOG_CODE.
        Logan.w(reportMap.toString(), LOG_CODE);
    }

    /**
     * Logan type code for the route stats written by onEvent.
     */
    public static final int LOG_CODE = 39;
}

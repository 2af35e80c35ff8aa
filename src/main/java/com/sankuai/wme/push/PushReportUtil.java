/*
 * Reports that a push message arrived. reportArrival checks a stored network_modify flag, builds a
 * one-element JSON array from the message's ids through buildReportPayload, checks the runtime
 * environment, and posts the array to getReportBaseUrl() plus batchReportPath through
 * PushReportService. Each gate that fails ends the call silently, and the response is not
 * inspected.
 */
package com.sankuai.wme.push;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushReportUtil {
    public static final String TAG = "CommonPushUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5824415978966903226L);
    }

    public static void reportArrival(PushMessage pushMessage) {
        Object[] objArr = {pushMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cb44ee55e64f44a1f1676338a5d87b07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "cb44ee55e64f44a1f1676338a5d87b07");
            return;
        }
        // Reads network_modify, defaulting to false, from the object SpManager.clearObservers()
        // returns; when it is true nothing is reported.
        if (!(SpManager.clearObservers().getBoolean("network_modify", false))) {
            String jsonData = buildReportPayload(pushMessage);
            // An empty payload means a required id was missing or JSON building failed, so no
            // request is made.
            if (!TextUtils.isEmpty(jsonData)) {
                // Sends when isCurrentEnv() is true, or in debug mode with host type RELEASE or
                // TEST; if isCurrentEnv() is false, a debug build on a STAGE host skips reporting
                // even though getReportBaseUrl has a stage URL.
                if (AppEnv.isCurrentEnv() || (AppEnv.isDebugMode() && (HostHelper.getCurrentHostType() == HostType.RELEASE || HostHelper.getCurrentHostType() == HostType.TEST))) {
                    PushReportService reportService = WMNetwork.a(PushReportService.class);
                    WMNetwork.a(reportService.reportArrive(getReportBaseUrl() + PushReportService.batchReportPath, jsonData), new com.sankuai.meituan.wmnetwork.response.c<BaseResponse<String>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // The override's body is empty, so nothing here reads the returned
                        // BaseResponse.
                        @Override
                        public final void a(@NonNull BaseResponse<String> baseResponse) {
                        }
                    }, null);
                }
            }
        }
    }

    public static String getReportBaseUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "25b33bd87d96d7b07950beae6c69528a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "25b33bd87d96d7b07950beae6c69528a");
        } else if (!AppEnv.isDebugMode()) {
            return PushReportService.prodBaseUrl;
        } else {
            HostType type = HostHelper.getCurrentHostType();
            if (type == null) {
                return PushReportService.testBaseUrl;
            }
            switch (type) {
                case RELEASE:
                    return PushReportService.prodBaseUrl;
                case STAGE:
                    return PushReportService.stageBaseUrl;
                default:
                    return PushReportService.testBaseUrl;
            }
        }
    }

    private static String buildReportPayload(PushMessage pushMessage) {
        Object[] objArr = {pushMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c8bcf41e4fb2ca12f727bc932ef21fd6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "c8bcf41e4fb2ca12f727bc932ef21fd6");
        } else if (TextUtils.isEmpty(pushMessage.poiMsgId) || TextUtils.isEmpty(pushMessage.msgTraceId)) {
            return "";
        } else {
            String jsonStr = "";
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            try {
                json.put("wmEPoiMsgId", pushMessage.poiMsgId);
                json.put("wmEMsgTraceId", pushMessage.msgTraceId);
                // receiveTime is the device clock in milliseconds when the payload is built, not a
                // timestamp carried by the message.
                json.put("receiveTime", System.currentTimeMillis());
                // noticeId is added only for positive ids, so a message whose id stays at 0 omits
                // the key.
                if (pushMessage.id > 0) {
                    json.put("noticeId", pushMessage.id);
                }
                json.put("reportStage", 30);
                // The push token from Push.getToken for the app context goes with every report.
                json.put("token", Push.getToken(AppEnv.getAppContext()));
                array.put(json);
                return array.toString();
            } catch (JSONException exception) {
                AppLogger.logExceptionWithTag(TAG, exception);
                return jsonStr;
            }
        }
    }
}

/*
 * Builds a JSON snapshot of shop, device, push, printer, sound and nickname data and posts it as
 * the form field "data" to the statistics endpoint. uploadAppInfo returns at once and queues the
 * work on a background thread. There, getAppInfo and buildAppInfoJson assemble the JSON, the
 * current POI's online eligibility picks the query value, and WMNetwork sends the request tagged
 * with an identity taken from the context. getNickName gives a nickname stored per POI id, or
 * builds one from the POI name and session id.
 */
package com.sankuai.commontask.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Push;
import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.sharkPush.SharkPushManager;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class ReportAppInfoApi {

    public static final String LOG_TAG = "ReportAppInfoApi";
    public static final int FLAG_ENABLED = 1;
    public static final int RETRY_COUNT = 3;
    /**
     * Sent as the "appType" field of the reported JSON.
     */
    public static final String APP_TYPE_CODE = "4";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7178070837960033376L);
    }

    public static String getAppInfo(Context context) {
        return buildAppInfoJson(context);
    }

    public static void uploadAppInfo(final Context context) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; the other methods here follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1abc3a9a86e91e38faa4abebf02ecfc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1abc3a9a86e91e38faa4abebf02ecfc3");
            return;
        }
        // The queued task holds the context until it runs, and the JSON is built only then, so it
        // reflects state at send time rather than at call time.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {

                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("data", getAppInfo(context));
                // Stays null unless the current POI is online eligible, so the second argument of
                // reportAppInfo is either "true" or null.
                String onlineEligible = null;
                if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
                    onlineEligible = "true";
                }
                // Success ignores the body, and errors go only to the base handler with alert type
                // NONE; nothing is retried here.
                ResponseSubscriber<StringResponse> subscriber = new ResponseSubscriber<StringResponse>(NetworkErrorAlertType.NONE) {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // the response body is not used
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<StringResponse> errorResponse) {
                        super.handleError(errorResponse);

                    }
                };
                Observable<StringResponse> batchAccess = WMNetwork.getService(ReportAppInfoRequestBuilder.class)
                        .reportAppInfo(paramsMap, onlineEligible);
                WMNetwork.sendRequest(batchAccess, subscriber, ObjectIdentity.identityOf(context));

            }
        });
    }

    private static String buildAppInfoJson(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "024763c97dff2a9564a9028d4a1e0308", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "024763c97dff2a9564a9028d4a1e0308");
        }
        // With no context the "data" field is sent as an empty string.
        if (context == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        String printerName = OrderApi.getPrint().getPrinterName(context);
        String printerMac = OrderApi.getPrint().getPrintTemplateName(context);
        // Each put can throw JSONException; the first failure skips the remaining fields, and the
        // partly filled object is still returned.
        try {
            jsonObject.put("wmPoiId", UserCenter2.getPoiId());
            jsonObject.put("wmPoiName", UserCenter2.getPoiName());
            jsonObject.put("wm_dtype", DeviceInfo2.deviceType);
            jsonObject.put("wmDeviceAlias", DeviceInfo2.deviceType);
            jsonObject.put("wm_dversion", DeviceInfo2.deviceVersion);
            jsonObject.put("appType", APP_TYPE_CODE);
            jsonObject.put("wm_uuid", DeviceInfo2.getSessionId());
            jsonObject.put("version", DeviceInfo2.appVersion);
            jsonObject.put("wm_channel", DeviceInfo2.token);
            jsonObject.put("app_code", DeviceInfo2.appCode);
            jsonObject.put("push_token", Push.getToken(context));
            SharkPushManager.getInstance();
            jsonObject.put("unionID", NVGlobal.unionid());
            jsonObject.put("printer_name", printerName);
            jsonObject.put("printer_mac", printerMac);
            jsonObject.put("soundType", SoundManager.getMaxVolumeSetting());
            // Root status is sent as 1 for rooted and 0 otherwise.
            int root = (DeviceUtil2.isDeviceRooted()) ? 1 : 0;
            jsonObject.put("root", root);
            // If the nickname comes back null, org.json's put removes the key, so "IMNickname" is
            // left out of the JSON.
            String nickName = getNickName();
            jsonObject.put("IMNickname", nickName);
            jsonObject.put("mutiFlag", FLAG_ENABLED);
            // The full payload, including the push token, is logged only in debug mode.
            if (AppEnv.isDebugMode()) {
                AppLogger.logDebug("getDeviceInfo report AppInfo & pushToken:" + jsonObject.toString());
            }
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(LOG_TAG, e);
        }
        return jsonObject.toString();
    }

    /**
     * Returns "" when there is no current POI, and otherwise the stored nickname or a derived one,
     * which can still be null.
     */
    private static String getNickName() {
        String nickName = "";
        if (PoiManager.getInstance().getPoi() == null) {
            return nickName;
        }
        // The key is "NICK_NAME" plus the POI id, so POI id 123 reads "NICK_NAME123"; the default
        // is null when nothing is stored.
        nickName = SpManager.getInstance()
                .getString("NICK_NAME" + UserCenter2.getPoiId(), (String) null);
        if (TextUtils.isEmpty(nickName)) {
            //如果取不到昵称, 生成一个 ,店名+sessionId 后两位 后置位
            String sessionId = DeviceInfo2.getSessionId();
            // Requires more than two characters; session id "abcdef" with POI name "Shop" yields
            // "Shopef". A shorter or empty id leaves the stored value, which can be null.
            if (!TextUtils.isEmpty(sessionId) && sessionId.length() > 2) {
                nickName = UserCenter2.getPoiName() + sessionId.substring(sessionId.length() - 2, sessionId.length());
            }
        }
        return nickName;
    }
}

/*
 * Implements checkAuth. It asks the server whether the current store has authorized the
 * mini-program named by appID and returns bizToken and opBizCode. onInvoke sends the check through
 * WMNetwork and hands the reply to WMAuthorizationApiSubscriber. If authorization is still needed,
 * the subscriber parks the callback in pendingCallback, registers authReceiver on the activity and
 * opens the authorization page. When an action_auth_approved_isv broadcast arrives, authReceiver
 * parses each string extra as JSON, answers the pending callback with the combined object, then
 * clears pendingCallback and unregisters itself. onDestroy also unregisters the receiver, and
 * buildAuthResult formats the already-authorized reply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.ApiData;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.data.MMPAuthorizationRequest;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WMAuthorizationApi extends ApiFunction<WMAuthorizationApi.WMAuthorizationParams, Object> {
    /**
     * The subscriber registers for this action by the same literal text, so the two must stay
     * equal.
     */
    public static final String ACTION_AUTH_APPROVED_ISV = "action_auth_approved_isv";
    public static final String PROD_AUTH_URL = "https://portal.example/ad/v1/h5/appStore#/myapp/pages/middleAuthIsv/index";
    public static final String TAG = "WMAuthorizationApi";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TEST_AUTH_URL = "http://test.portal.example/ad/v1/h5/appStore#/myapp/pages/middleAuthIsv/index";
    /**
     * Created once per instance in the constructor, so the same object can be registered by the
     * subscriber and later unregistered here.
     */
    public BroadcastReceiver authReceiver;
    /**
     * Holds at most one waiting caller. A second checkAuth that also needs authorization
     * overwrites it, and only the latest callback gets the broadcast result.
     */
    public IApiCallback pendingCallback;

    static {
        Paladin.record(8044825824586975416L);
    }

    /**
     * Builds authReceiver unless PatchProxy takes over construction, in which case the receiver is
     * not created here.
     */
    public WMAuthorizationApi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15793e0791207d2eb6bf8555b0ab34ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15793e0791207d2eb6bf8555b0ab34ed");
        } else {
            this.authReceiver = new BroadcastReceiver() {

                @Override // android.content.BroadcastReceiver
                public void onReceive(Context context, Intent intent) {
                    // A null intent is ignored and leaves the pending callback waiting.
                    if (intent == null) {
                        return;
                    }
                    String action = intent.getAction();
                    AppLogger.info(WMAuthorizationApi.TAG, "mAuthorizationReceiver action = " + action);
                    // Other actions are logged and ignored, so the receiver stays registered and
                    // the callback keeps waiting.
                    if (WMAuthorizationApi.ACTION_AUTH_APPROVED_ISV.equals(action)) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            JSONObject jSONObject = new JSONObject();
                            // Every extra is cast to String and parsed as a JSON object under its
                            // own key. For example, an extra auth = {"bizToken":"t"} yields
                            // {"auth":{"bizToken":"t"}}.
                            for (String str : extras.keySet()) {
                                try {
                                    String str2 = (String) extras.get(str);
                                    // Empty values are skipped. A value that is not JSON object
                                    // text throws JSONException, which is printed, and that key is
                                    // left out of the result.
                                    if (!TextUtils.isEmpty(str2)) {
                                        jSONObject.put(str, new JSONObject(str2));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The callback may already be null if an earlier broadcast answered
                            // it, in which case nothing is sent.
                            if (WMAuthorizationApi.this.pendingCallback != null) {
                                WMAuthorizationApi.this.returnSuccess(jSONObject, WMAuthorizationApi.this.pendingCallback);
                            }
                        }
                        // Clearing the callback and unregistering make the receiver one-shot. This
                        // happens even when the broadcast had no extras, in which case no result
                        // is sent.
                        WMAuthorizationApi.this.pendingCallback = null;
                        WMAuthorizationApi.this.unregisterAuthReceiver();
                    }
                }
            };
        }
    }

    @Override
    public void onInvoke(String str, WMAuthorizationParams wMAuthorizationParams, IApiCallback iApiCallback) {
        Object[] objArr = {str, wMAuthorizationParams, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a979cef3193e7bdeffe78246cf9f2461", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a979cef3193e7bdeffe78246cf9f2461");
            return;
        }
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "checkAuth");
        // Rejects a null or empty appID before any network request is made.
        if (TextUtils.isEmpty(wMAuthorizationParams.appID)) {
            returnFail(-1, "appID is null", iApiCallback);
            return;
        }
        // The request body holds the current store's id as wmPoiId and the caller's appID as
        // appId.
        HashMap hashMap = new HashMap();
        hashMap.put("wmPoiId", UserCenter2.getPoiId());
        hashMap.put("appId", wMAuthorizationParams.appID);
        // The subscriber keeps this instance, the callback and the params, so it can answer now or
        // hand the callback to authReceiver later. "MMPAuthorization" is the tag given to
        // WMNetwork.request.
        WMNetwork.request(WMNetwork.create(MMPAuthorizationRequest.class).checkAuthorization(hashMap), new WMAuthorizationApiSubscriber(this, iApiCallback, wMAuthorizationParams), "MMPAuthorization");
    }

    /**
     * Performs the same check, request and subscriber hand-off as onInvoke.
     */
    private void checkAuthorization2(String str, WMAuthorizationParams wMAuthorizationParams, IApiCallback iApiCallback) {
        Object[] objArr = {str, wMAuthorizationParams, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a979cef3193e7bdeffe78246cf9f2461", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a979cef3193e7bdeffe78246cf9f2461");
            return;
        }
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "checkAuth");
        if (TextUtils.isEmpty(wMAuthorizationParams.appID)) {
            returnFail(-1, "appID is null", iApiCallback);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("wmPoiId", UserCenter2.getPoiId());
        hashMap.put("appId", wMAuthorizationParams.appID);
        WMNetwork.request(WMNetwork.create(MMPAuthorizationRequest.class).checkAuthorization(hashMap), new WMAuthorizationApiSubscriber(this, iApiCallback, wMAuthorizationParams), "MMPAuthorization");
    }

    @Override // com.meituan.mmp.lib.api.ApiFunction
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f30e202fa255fbc9f3d721005aec418", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f30e202fa255fbc9f3d721005aec418");
            return;
        }
        super.onDestroy();
        AppLogger.info(TAG, "onDestroy() ");
        // Removes authReceiver from the activity so a late approval broadcast no longer reaches an
        // API instance that has been destroyed.
        unregisterAuthReceiver();
    }

    /**
     * Builds the success payload for an already-authorized store. For example, ("abc", "X1") gives
     * {"bizToken":"abc","opBizCode":"X1"}.
     */
    public static JSONObject buildAuthResult(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5915d31b4c96030cc4560aacb2773bd", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d5915d31b4c96030cc4560aacb2773bd");
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("bizToken", str);
            jSONObject.put("opBizCode", str2);
            return jSONObject;
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
    }

    private void unregisterAuthReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "159e4e6f2c1b343332c1e90366f0ba41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "159e4e6f2c1b343332c1e90366f0ba41");
            return;
        }
        // Unregisters from the activity that getActivity returns now. When there is none, or it is
        // finishing, nothing is unregistered.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.unregisterReceiver(this.authReceiver);
    }

    protected static class WMAuthorizationParams implements ApiData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String appID;

        public WMAuthorizationParams() {
        }
    }
}

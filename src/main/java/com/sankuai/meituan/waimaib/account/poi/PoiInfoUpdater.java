/*
 * Sends POI update requests through PoiAPI. On success it stores the returned PoiInfo in the
 * shared PoiManager and sends a local online-changed broadcast, and only then forwards the
 * response to the caller's optional subscriber. Both methods follow the same path. They differ
 * only in the value type of the parameter map and the PoiAPI method they call. Errors go through
 * the subscriber's default handling before reaching the caller.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;

import java.util.HashMap;

/**
 * 更新当前POI的数据
 */

public final class PoiInfoUpdater {

    public static final String BULLETIN = "bulletin";
    /**
     * Patch hook read by each PatchProxy check in this class; when PatchProxy.isSupport accepts a
     * call, the dispatched patch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void updateCommon2(HashMap<String, String> paramsMap, String keyTag, final ResponseSubscriber<BaseResponse<PoiInfo>> callback) {
        // When a patch is present, the call is dispatched to it and returns without building any
        // request.
        if (PatchProxy.isSupport(new Object[]{paramsMap, keyTag, callback}, null, changeQuickRedirect, true, "9986ea7e262878e4d1fa32f6d1d9ef5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramsMap, keyTag, callback}, null, changeQuickRedirect, true, "9986ea7e262878e4d1fa32f6d1d9ef5a");
            return;
        }

        // paramsMap goes unchanged to PoiAPI.updateCommon; keyTag is passed alongside the
        // subscriber.
        WMNetwork.a(WMNetwork.a(PoiAPI.class).updateCommon(paramsMap), new ResponseSubscriber<BaseResponse<PoiInfo>>(){
            @Override
            public final void onSuccess(@NonNull BaseResponse<PoiInfo> poiInfoResp) {
                PoiInfo poiInfo = poiInfoResp.data;
                // The PoiManager singleton receives the data even when it is null.
                PoiManager.getInstance().setPoiInfo(poiInfo);
                Intent i = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                // The new POI id extra is added only when data exists; otherwise receivers get the
                // action with no id.
                if (poiInfo != null) {
                    i.putExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY, poiInfo.wmPoiId);
                }
                // The PoiInfo is stored and the broadcast sent before the caller's callback runs,
                // so the caller can read the new PoiInfo from PoiManager.
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(i);
                if (callback != null) {
                    // The caller is reached through handleResponse rather than onSuccess, and a
                    // null callback is allowed.
                    callback.handleResponse(poiInfoResp);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> errResponse) {
                // Default error handling runs first, then the error is forwarded only if a
                // callback exists.
                super.handleError(errResponse);
                if (callback != null) {
                    callback.handleError(errResponse);
                }
            }
        }, keyTag);
    }

    public static void updatePoiInfoWithObjectParams2(HashMap<String, Object> paramsMap, String keyTag, final ResponseSubscriber<BaseResponse<PoiInfo>> callback) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, keyTag, callback}, null, changeQuickRedirect, true, "36c1d28f33945e1635136c45a19bfbd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramsMap, keyTag, callback}, null, changeQuickRedirect, true, "36c1d28f33945e1635136c45a19bfbd8");
            return;
        }

        // Same flow as updateCommon2, but the map may hold non-string values and goes through
        // updatePoiInfoWithObjectParams.
        WMNetwork.a(WMNetwork.a(PoiAPI.class).updatePoiInfoWithObjectParams(paramsMap), new ResponseSubscriber<BaseResponse<PoiInfo>>(){
            @Override
            public final void onSuccess(@NonNull BaseResponse<PoiInfo> poiInfoResp) {
                PoiInfo poiInfo = poiInfoResp.data;
                PoiManager.getInstance().setPoiInfo(poiInfo);
                Intent i = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                if (poiInfo != null) {
                    i.putExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY, poiInfo.wmPoiId);
                }
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(i);
                if (callback != null) {
                    callback.handleResponse(poiInfoResp);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> errResponse) {
                super.handleError(errResponse);
                if (callback != null) {
                    callback.handleError(errResponse);
                }
            }
        }, keyTag);
    }

    static {
        Paladin.record(6364943251024125969L);
    }
}

/*
 * Polls an emergency-check endpoint and spreads the result. The returned flag is kept in the
 * static emgcyCheckValue, and a local broadcast tells listeners it changed. Region data in the
 * same reply updates SetManager and may trigger a demotion re-check, and a chain-monitor report
 * records whether a region came back. Failures only clear the stored value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.utils.LogUtils2;

import org.json.JSONObject;

import rx.Observable;

public final class EmgcyCheckApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across callers: it starts empty, is set from each successful reply with data, and is
     * cleared to empty on failure, but is left unchanged when the reply has no data.
     */
    public static String emgcyCheckValue = "";

    interface EmgcyService {
        @POST("api/message/emgcyCheck")
        Observable<BaseResponse<JSONObject>> emgcyCheck();
    }

    static {
        Paladin.record(6915421964713145403L);
    }

    public static void requestEmgcyCheck(String tag, final Context context) {
        Object[] args = {tag, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bc5d8b9dc48a495d2823531f2e1498c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bc5d8b9dc48a495d2823531f2e1498c4");
            return;
        }
        Poi poi = PoiManager.getInstance().getPoi();
        // With no current poi the id falls back to 0, which later skips the region update unless
        // the reply supplies its own wmPoiId.
        final long poiId = poi == null ? 0 : poi.id;
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                if (baseResponse.data != null) {
                    JSONObject data = baseResponse.data;
                    // A missing key yields the empty string, the same value a failure leaves.
                    EmgcyCheckApi.emgcyCheckValue = data.optString("emecyCheck", "");
                    // The reply's wmPoiId wins; the local poi id is used only when the key is
                    // absent, e.g. no key and a local poi id of 123 gives 123.
                    long wmPoiId = data.optLong("wmPoiId", poiId);
                    // Sent on every reply with data, before region handling; the intent carries no
                    // extras, so receivers read emgcyCheckValue for the result.
                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_emgcy_check");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    // The set request only counts as complete when a region was returned
                    boolean hasRegion = false;
                    if (wmPoiId != 0) {
                        String regionId = data.optString("region_id");
                        long regionVersion = data.optLong("region_version", 0);
                        // Demotion settings are reloaded through DemotionApi.checkDemotion only
                        // when updateRegion returns true.
                        if (SetManager.getInstance().updateRegion(wmPoiId, regionId, regionVersion)) {
                            LogUtils2.info("DemotionApi", "update region_id  success,reload DemotionApi ");
                            DemotionApi.checkDemotion();
                        }
                        // Example: region_id "" or region_version 0 leaves hasRegion false, so the
                        // exception branch reports even if updateRegion ran.
                        if (!TextUtils.isEmpty(regionId) && regionVersion > 0) {
                            hasRegion = true;
                        }
                    }
                    if (hasRegion) {
                        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo(Constants.DEFAULT_BUSINESS, "module_set_request", "", null));
                    } else {
                        LogUtils2.warn("SetManager", "module_set_requestwithout region_id, wmPoiId:" + wmPoiId);
                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo(Constants.DEFAULT_BUSINESS, "module_set_request", "", "module_set_requestwithout region_id, wmPoiId:" + wmPoiId));
                    }
                }
            }

            @Override
            public final void onFailure(@NonNull ErrorResponse<BaseResponse<JSONObject>> errorResponse) {
                super.onFailure(errorResponse);
                EmgcyCheckApi.emgcyCheckValue = "";
            }
        };
        WMNetwork.sendRequest(WMNetwork.createService(EmgcyService.class).emgcyCheck(), callback, tag);
    }
}

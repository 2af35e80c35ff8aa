/*
 * Wraps two form-encoded POST calls: one fetches the option set as a BlockDinnerInfo, the other
 * reports a chosen option. Each static helper gets a service implementation from
 * WMNetwork.a(Class). It then hands the resulting Observable, the subscriber and the tag to
 * WMNetwork.a, and the outcome is delivered to the given ResponseSubscriber.
 */
package com.sankuai.wme.order.api;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.HashMap;

import rx.Observable;

public final class BlockDinnerInfoApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "BlockDinnerInfoApi";

    public interface WaitingMealOptionService {
        @FormUrlEncoded
        @POST("api/poi/v5/get/waitMeal/option")
        Observable<BaseResponse<BlockDinnerInfo>> getMealOption(@FieldMap HashMap<String, String> hashMap);

        @FormUrlEncoded
        @POST("api/poi/v5/w/report/waitMeal")
        Observable<BaseResponse> reportMealOption(@FieldMap HashMap<String, String> hashMap);
    }

    static {
        b.a("8a53c20930a26aca28cc864c04575e1f");
    }

    public static void fetchMealOption(String tag, ResponseSubscriber<BaseResponse<BlockDinnerInfo>> callback) {
        if (!PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "eca4239494851aa6f76b318c4631ff00", 4611686018427387904L)) {
            // Sends an empty form map, so the fetch carries no fields of its own.
            WMNetwork.a(WMNetwork.a(WaitingMealOptionService.class).getMealOption(new HashMap<>()), callback, tag);
        } else {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "eca4239494851aa6f76b318c4631ff00");
        }
    }

    public static void submitMealOptionReport(String tag, int sceneType, String reasonType, String otherReason, String action, long expireTime, ResponseSubscriber<BaseResponse> callBack) {
        if (!PatchProxy.isSupport(new Object[]{tag, new Integer(sceneType), reasonType, otherReason, action, new Long(expireTime), callBack}, null, changeQuickRedirect, true, "c1688474ee4586c6429a5ed535003c7d", 4611686018427387904L)) {
            HashMap<String, String> request = new HashMap<>();
            // Form values are strings, so sceneType 5 is sent as "5".
            request.put("sceneType", String.valueOf(sceneType));
            // A null reasonType or otherReason becomes an empty string, so both keys are always
            // present; action is put as given.
            String str = reasonType;
            if (reasonType == null) {
                str = "";
            }
            request.put("reasonType", str);
            String str2 = otherReason;
            if (otherReason == null) {
                str2 = "";
            }
            request.put("otherReason", str2);
            request.put("action", action);
            // expireTime is sent for every scene except 5, which is ScreenType.REPORT. For
            // example, sceneType 1 with expireTime 600 adds expireTime=600, while sceneType 5
            // leaves the key out.
            if (sceneType != 5) {
                request.put("expireTime", String.valueOf(expireTime));
            }
            WMNetwork.a(WMNetwork.a(WaitingMealOptionService.class).reportMealOption(request), callBack, tag);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{tag, new Integer(sceneType), reasonType, otherReason, action, new Long(expireTime), callBack}, null, changeQuickRedirect, true, "c1688474ee4586c6429a5ed535003c7d");
    }
}

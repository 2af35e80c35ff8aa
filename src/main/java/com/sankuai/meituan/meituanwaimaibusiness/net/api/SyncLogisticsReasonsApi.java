/*
 * Posts an order's logistics status and view id as form fields to
 * api/logistics/cancel/zb/reasonlist, and delivers the JSON response to the caller's subscriber.
 * The nested interface defines that endpoint for WMNetwork.getService, and syncLogisticsReasons2
 * builds the form map from the order and sends it under the caller's tag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public final class SyncLogisticsReasonsApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5918799002257509973L);
    }

    /**
     * order and order.orderLogistics must both be non-null, because both are dereferenced before
     * any request is made. A null throws NullPointerException in the caller's thread.
     */
    public static void syncLogisticsReasons2(String tag, Context context, ResponseSubscriber<BaseResponse<JSONObject>> subscriber, Order order) {
        Object[] objArr = {tag, context, subscriber, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "19f4fddc46887182c69ce96d7fde9130", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "19f4fddc46887182c69ce96d7fde9130");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // String.valueOf turns the status into text whatever its type; for example, an int status
        // of 20 is sent as "20".
        hashMap.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
        hashMap.put("wmOrderViewId", String.valueOf(order.view_id));
        WMNetwork.request(WMNetwork.getService(SyncLogisticsReasonsService.class).syncLogisticsReasons(hashMap), subscriber, tag);
    }

    public interface SyncLogisticsReasonsService {
        @FormUrlEncoded
        @POST("api/logistics/cancel/zb/reasonlist")
        Observable<BaseResponse<JSONObject>> syncLogisticsReasons(@FieldMap Map<String, String> map);
    }
}

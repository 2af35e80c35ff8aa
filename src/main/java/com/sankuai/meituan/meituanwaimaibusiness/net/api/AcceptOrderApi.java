/*
 * Sends the confirm-order request for a single order through WMNetwork. acceptOrder reads the
 * Order's view_id and passes it to acceptOrderById. acceptOrderById and acceptOrderPhf each build
 * a one-entry form map keyed orderViewId. Each then hands the Observable from the nested
 * AcceptOrderService to WMNetwork.sendRequest, along with the caller's subscriber and caller name.
 * The two differ only in which service method they call, and so in which endpoint path is hit.
 * Each public method first asks PatchProxy whether the call should be dispatched elsewhere, and if
 * so it returns without running its own body.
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

import org.json.JSONObject;

import rx.Observable;

public final class AcceptOrderApi {
    /**
     * Shared by all three methods and passed to PatchProxy.isSupport, which decides whether a call
     * is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6530576934432269223L);
    }


    public static void acceptOrder(String callerName, Context context, Order order,
            ResponseSubscriber apiCallback) {
        Object[] objArr = {callerName, context, order, apiCallback};
        ChangeQuickRedirect changeQuickRedirect = AcceptOrderApi.changeQuickRedirect;
        // When isSupport is true, the arguments collected in objArr go to accessDispatch and the
        // request below is never sent.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6e54ac8db8201b6f5d68cfda6a473f19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6e54ac8db8201b6f5d68cfda6a473f19");
            return;
        }
        // order must not be null, since view_id is read from it directly; that id becomes the
        // orderViewId form field.
        acceptOrderById(callerName, order.view_id, apiCallback);
    }

    public static void acceptOrderById(String callerName, long viewId, ResponseSubscriber responseCallback) {
        Object[] objArr = {callerName, new Long(viewId), responseCallback};
        ChangeQuickRedirect changeQuickRedirect = AcceptOrderApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0a2136c2d6e29e69ee0f54b8a38d769f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0a2136c2d6e29e69ee0f54b8a38d769f");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The long view id is sent as its decimal text, so 123456 becomes "123456".
        hashMap.put("orderViewId", String.valueOf(viewId));
        WMNetwork.sendRequest(WMNetwork.getService(AcceptOrderService.class).acceptOrder(hashMap), responseCallback, callerName);
    }

    public static void acceptOrderPhf(String callerName, long viewId, ResponseSubscriber responseCallback) {
        Object[] objArr = {callerName, new Long(viewId), responseCallback};
        ChangeQuickRedirect changeQuickRedirect = AcceptOrderApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2a7afa883aa872689b4081ca729ff367", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2a7afa883aa872689b4081ca729ff367");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderViewId", String.valueOf(viewId));
        // Same form body as acceptOrderById, but sent through acceptOrderPHF, whose path carries
        // the gw/phf prefix.
        WMNetwork.sendRequest(WMNetwork.getService(AcceptOrderService.class).acceptOrderPHF(hashMap), responseCallback, callerName);
    }

    /**
     * Service declarations whose implementation comes from WMNetwork.getService; each method posts
     * the given map as URL-encoded form fields.
     */
    public interface AcceptOrderService {
        @FormUrlEncoded
        @POST("api/order/v5/confirmOrder")
        Observable<BaseResponse<JSONObject>> acceptOrder(@FieldMap HashMap<String, String> hashMap);

        @FormUrlEncoded
        @POST("gw/phf/api/order/v5/confirmOrder")
        Observable<BaseResponse<JSONObject>> acceptOrderPHF(@FieldMap HashMap<String, String> hashMap);
    }
}

/*
 * Sends form-encoded POST requests that commit a delivery choice for an order, either to the zb
 * selection endpoint or to the third-party distributor endpoint. Each static method fills a
 * HashMap of string fields and gets a SendLogisticsService from WMNetwork. It then passes the
 * resulting Observable, the callback and the request tag to WMNetwork.request. A PatchProxy
 * redirect can replace either method body.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.PriceUtils;

import java.util.HashMap;

import rx.Observable;

public final class SendLogisticsBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface SendLogisticsService {
        @FormUrlEncoded
        @POST("api/logistics/select/zb/v2")
        Observable<StringResponse> request(@FieldMap HashMap<String, String> hashMap);

        @FormUrlEncoded
        @POST("api/logistics/third/commit/distributor")
        Observable<StringResponse> sendLogisticThird(@FieldMap HashMap<String, String> hashMap);
    }

    static {
        com.meituan.android.paladin.b.a("526ba4d3a756c2f6203ba1810e2bdd18");
    }

    /**
     * info and callback are required; order and delivery may be null, and each null is replaced by
     * a placeholder value.
     */
    public static void sendZbLogistics(String requestTag, Order order, Delivery delivery, @NonNull ZbDistributionInfo info, double tip, @NonNull ResponseCallback<StringResponse> callback) {
        Object[] objArr = {requestTag, order, delivery, info, Double.valueOf(tip), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "923568651e98646f5df887185c7220c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "923568651e98646f5df887185c7220c4");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // A null order sends an empty orderViewId; otherwise view_id is sent in decimal, so 12345
        // becomes "12345".
        map.put("orderViewId", String.valueOf(order == null ? "" : Long.valueOf(order.view_id)));
        // A null delivery sends "-1" as the logistics id.
        map.put("logisticsId", delivery == null ? "-1" : String.valueOf(delivery.id));
        map.put("shippingFee", String.valueOf(info.shippingFee));
        // The tip is written with Double.toString, so a tip of 5 becomes "5.0".
        map.put("tipFee", String.valueOf(tip));
        // fuseFlag is always sent as "1" on this path.
        map.put("fuseFlag", String.valueOf(1));
        map.put("couponViewStrId", info.couponViewStrId);
        map.put("couponSource", String.valueOf(info.couponSource));
        map.put("couponAmount", String.valueOf(info.couponAmount));
        // Both activity fields are sent only for a positive activityId; with 0 or a negative id,
        // neither key is present in the map.
        if (info.activityId > 0) {
            map.put("activityId", String.valueOf(info.activityId));
            map.put("activityAmount", String.valueOf(info.activityAmount));
        }
        // extraFee is left out when PriceUtils.isZero treats it as zero, so a zero fee adds no
        // key.
        if (!PriceUtils.isZero(info.extraFee)) {
            map.put("extraFee", String.valueOf(info.extraFee));
        }
        WMNetwork.request(WMNetwork.getService(SendLogisticsService.class).request(map), callback, requestTag);
    }

    /**
     * This path sends only three fields, with no tip, coupon, activity or extra fee.
     */
    public static void sendThirdPartyLogistics(String requestTag, Order order, int deliverySpecificLogisticsId, double shippingFee, @NonNull ResponseCallback<StringResponse> callback) {
        Object[] objArr = {requestTag, order, Integer.valueOf(deliverySpecificLogisticsId), Double.valueOf(shippingFee), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a8a81214d1ba712d18772d630711d6fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a8a81214d1ba712d18772d630711d6fc");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("orderViewId", String.valueOf(order == null ? "" : Long.valueOf(order.view_id)));
        map.put("thirdPartySpecificLogisticsId", String.valueOf(deliverySpecificLogisticsId));
        // Example: 8.5 is sent as "8.5".
        map.put("shippingFee", String.valueOf(shippingFee));
        WMNetwork.request(WMNetwork.getService(SendLogisticsService.class).sendLogisticThird(map), callback, requestTag);
    }
}

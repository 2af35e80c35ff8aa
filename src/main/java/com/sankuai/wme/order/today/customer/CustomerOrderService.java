/*
 * Sends the customer order list request. fetchCustomerOrders builds form fields from its arguments
 * and posts them through CustomerOrderApi. WMNetwork then delivers the parsed
 * CustomerOrderResponse to the subscriber under the given tag. The class holds no state, so calls
 * are independent.
 */
package com.sankuai.wme.order.today.customer;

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

public final class CustomerOrderService {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("6552e5140da17c54e8ab00c3923ede6b");
    }

    public static void fetchCustomerOrders(long beginTime, long userId, String tag, String maskDivideOrderId,  ResponseSubscriber<BaseResponse<CustomerOrderResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{beginTime, userId, tag, maskDivideOrderId, callback}, null,
                changeQuickRedirect, true,
                "30b76343c96c32a15942d9403d66f17b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{beginTime, userId, tag, maskDivideOrderId, callback}, null,
                    changeQuickRedirect, true,
                    "30b76343c96c32a15942d9403d66f17b");
            return;
        }
        // Each value is sent as a form field with its key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("btime", beginTime);
        params.put("userId", userId);
        // The page size is fixed at 10, and pageDirection is always sent as 1.
        params.put("size", 10);
        // An empty cursor, as sent after a refresh, asks for the first page.
        params.put("maskDivideOrderId", maskDivideOrderId);
        params.put("pageDirection", 1);
        Observable<BaseResponse<CustomerOrderResponse>> observable = WMNetwork.a(CustomerOrderApi.class).fetchCustomerOrderList(params);
        WMNetwork.a(observable, callback, tag);
    }

    public interface CustomerOrderApi {

        @POST("api/order/v5/getCustomerOrderInfo")
        @FormUrlEncoded
        Observable<BaseResponse<CustomerOrderResponse>> fetchCustomerOrderList(@FieldMap HashMap<String, Object> params);
    }

}

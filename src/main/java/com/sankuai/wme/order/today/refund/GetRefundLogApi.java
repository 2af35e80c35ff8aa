/*
 * Fetches one page of refund history. requestRefundLog puts the page number and a fixed page size
 * into a form map, builds the POST call through the nested service interface, and hands it to
 * WMNetwork with the caller's tag and subscriber, which receives the order-list response.
 */
package com.sankuai.wme.order.today.refund;

import com.meituan.android.paladin.Paladin;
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

public final class GetRefundLogApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(815743626511248299L);
    }

    public static void requestRefundLog(final String tag, final int pageNum, final ResponseSubscriber<BaseResponse<RefundLogFragment.RefundLogOrderListResponse>> callback) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // no request is sent from this body.
        if (PatchProxy.isSupport(new Object[]{tag, pageNum, callback}, null, changeQuickRedirect, true, "b8902e1f9398f294b2431b810824fdae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, pageNum, callback}, null, changeQuickRedirect, true, "b8902e1f9398f294b2431b810824fdae");
            return;
        }

        final HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        // The page size is fixed at 20, so a pageNum of 3 sends the form fields pageNum=3 and
        // pageSize=20.
        map.put("pageSize", String.valueOf(20));

        WMNetwork.sendRequest(WMNetwork.getService(GetRefundLogService.class).request(map), callback, tag);
    }

    /**
     * Each map entry becomes one url-encoded form field in the POST body sent to
     * api/order/refund/history.
     */
    public interface GetRefundLogService {
        @FormUrlEncoded
        @POST("api/order/refund/history")
        Observable<BaseResponse<RefundLogFragment.RefundLogOrderListResponse>> request(
                @FieldMap HashMap<String, String> param);
    }
}

package com.sankuai.wme.order.today.partrefund.reject;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import org.json.JSONObject;

/**
 * Cancels an order through OldCancelOrderRequest (api/order/v5/cancelOrder): the reason code goes
 * out as reasonId, and the outcome goes to callback under the caller's network tag.
 */
public final class CancelOrderApi {

    private CancelOrderApi() {
    }

    public static void cancelOrder(String tag, long orderViewId, String reasonCode, String remark,
                                   ResponseSubscriber<BaseResponse<JSONObject>> callback) {
        cancelOrder(tag, orderViewId, reasonCode, remark, null, null, callback);
    }

    /** A null reasonType or reasonData is left out of the form. */
    public static void cancelOrder(String tag, long orderViewId, String reasonCode, String remark, String reasonType,
                                   String reasonData, ResponseSubscriber<BaseResponse<JSONObject>> callback) {
        WMNetwork.sendRequest(WMNetwork.getService(OldCancelOrderRequest.class)
                .request(String.valueOf(orderViewId), reasonCode, remark, reasonType, reasonData), callback, tag);
    }
}

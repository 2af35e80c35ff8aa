/*
 * Handles the response of an order request whose data carries refund counts and a nested orderVo
 * object. onSuccess first updates the order tab from refundCount and hasAppealRefundOrder. It then
 * parses orderVo into an Order, accepts it and opens the order list. Last, it reports true or
 * false with the response to the optional Callback2. handleError runs the base error handling and
 * reports false with the wrapped response.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求回调：从response中读取 refundCount，并从 orderVo 解析订单数据
 */
public final class OrderVoCallback extends ResponseSubscriber<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public OrderRefundHelper.Callback2 callback;

    static {
        Paladin.record(-2229362500804323821L);
    }

    /**
     * Builds an instance with no callback, so neither onSuccess nor handleError reports anything.
     * When PatchProxy reports a patch for this constructor, the call is dispatched there and
     * context stays unset.
     */
    private OrderVoCallback(Context context) {

        Object[] objArr = new Object[1];
        objArr[0] = context;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc3a14695dc5c8cc283ca1f720819487", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc3a14695dc5c8cc283ca1f720819487");
            return;
        }
        this.context = context;
    }

    /**
     * callback may be null; each report checks it before calling onResult.
     */
    public OrderVoCallback(Context context, OrderRefundHelper.Callback2 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
        JSONObject data = response.data;
        // With no data the method returns before navigation, parsing or any callback, so the
        // caller receives no result at all.
        if (data == null) {
            return;
        }
        // Missing keys fall back to 0. hasAppealRefundOrder counts as true only when it equals
        // exactly 1, so 0, 2 or an absent key all give false.
        int optInt = data.optInt("refundCount", 0);
        // The tab is updated before orderVo is parsed, so it changes even when parsing later
        // fails.
        OrderUtils.navigateOrderTab(this.context, optInt, data.optInt("hasAppealRefundOrder", 0) == 1);
        try {
            // getJSONObject throws JSONException when orderVo is missing or is not an object. That
            // exception is logged and reported as a failure, and the order list is not opened.
            OrderUtils.acceptOrder(Order.createFromJSON(data.getJSONObject("orderVo")));
            OrderUtils.openOrderList(this.context);
        } catch (JSONException e) {
            AppLogger.logThrowable(e);
            if (this.callback != null) {
                this.callback.onResult(false, response);
            }
            return;
        }
        // Reports true only when data was present and orderVo parsed.
        if (this.callback != null) {
            this.callback.onResult(true, response);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        // The base subscriber's error handling runs first, before the callback hears false.
        super.handleError(responseWrapper);
        if (this.callback != null) {
            this.callback.onResult(false, responseWrapper.response);
        }
    }
}

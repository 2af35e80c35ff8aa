/*
 * Handles the reply to a send-prepare request for one order card. The constructor captures the
 * binder, view holder, order and context that started the request. onSuccess then passes them,
 * with the response, to the binder's static handlePrepareResponse, so the update lands on the same
 * holder and order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderErrandFoodPrepareViewBinder$2 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as final, so each request gets its own subscriber tied to one card's holder and order.
     */
    public final OrderErrandFoodPrepareViewBinder binder;
    public final OrderErrandFoodPrepareViewBinder.ViewHolder viewHolder;
    public final Order order;
    public final Context context;

    public OrderErrandFoodPrepareViewBinder$2(OrderErrandFoodPrepareViewBinder orderErrandFoodPrepareViewBinder, OrderErrandFoodPrepareViewBinder.ViewHolder viewHolder, Order order, Context context) {
        this.binder = orderErrandFoodPrepareViewBinder;
        this.viewHolder = viewHolder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The cast assumes this subscriber is attached only to a request whose response is a
        // SendPrepareOrderResponse. Any other BaseResponse subclass throws ClassCastException
        // here.
        SendPrepareOrderResponse sendPrepareOrderResponse = (SendPrepareOrderResponse) baseResponse;
        OrderErrandFoodPrepareViewBinder.handlePrepareResponse(this.binder, this.viewHolder, sendPrepareOrderResponse, this.order, this.context);
    }

    private void onPrepareSuccess(SendPrepareOrderResponse sendPrepareOrderResponse) {
        OrderErrandFoodPrepareViewBinder.handlePrepareResponse(this.binder, this.viewHolder, sendPrepareOrderResponse, this.order, this.context);
    }
}

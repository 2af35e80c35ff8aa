/*
 * Handles the reply to a logistics request. On success it reports 2 to the given callback, then
 * chooses the next dialog from the dialogType field. On error it reports 3.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;

public final class OrderLogisticsViewBinder$16 extends ResponseSubscriber<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewBinderCallback val$callback;
    public final Order val$order;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$16(
            OrderLogisticsViewBinder orderLogisticsViewBinder,
            ViewBinderCallback viewBinderCallback,
            Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$callback = viewBinderCallback;
        this.val$order = order;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
        // This is reported before the data check, so a success with null data still reports 2, but
        // no dialog follows.
        this.val$callback.onItemExpanded(2);
        if (baseResponse.data != null) {
            // A missing dialogType defaults to 0. A value of 0 opens the cancel reasons and 1
            // shows the order-status dialog. Any other value, for example 2, shows nothing.
            int optInt = baseResponse.data.optInt("dialogType", 0);
            if (optInt == 0) {
                OrderLogisticsViewBinder.openCancelReasons(
                        this.this$0, baseResponse.data, this.val$order);
            } else if (1 == optInt) {
                OrderLogisticsViewBinder.showOrderStatusDialog(
                        this.this$0, baseResponse.data, this.val$order);
            }
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(
            @NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        super.handleError(responseWrapper);
        this.val$callback.onItemExpanded(3);
    }
}

/*
 * Reply handler for the cancelLogistics request sent by $13. On a response with data, it updates
 * the order from the JSON, saves a cancel_delivery log, shows a toast, broadcasts the change and
 * reports 2 to the control binder. On error it reports 3. Orders where isPhfMain is true also get
 * their sub-orders handled, last.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfOrderUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public final class OrderLogisticsViewBinder$13$1 extends ResponseCallback<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder$13 this$1;

    public OrderLogisticsViewBinder$13$1(OrderLogisticsViewBinder$13 orderLogisticsViewBinder$13) {
        this.this$1 = orderLogisticsViewBinder$13;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
        // When data is null nothing runs, not even onItemExpanded(2). The control binder is then
        // left at the 1 that $13 reported before the request.
        if (baseResponse.data != null) {
            Order.updateOrderStatus(
                    baseResponse.data,
                    this.this$1.val$order,
                    OrderLogisticsViewBinder.getContextO(this.this$1.this$0));
            // The key is built after updateOrderStatus, so it carries the values that call wrote.
            // For example, view_id 123, logistics id 45 and status 20 give "123_45_20".
            String str =
                    this.this$1.val$order.view_id
                            + "_"
                            + this.this$1.val$order.orderLogistics.id
                            + "_"
                            + this.this$1.val$order.orderLogistics.status;
            SeedManager.getInstance()
                    .seedStore
                    .saveLog(
                            "", "cancel_delivery", str);
            ToastUtils2.showToast(
                    OrderLogisticsViewBinder.getContextP(this.this$1.this$0),
                    "");
            // The broadcast happens after the order object has been updated, so receivers see the
            // refreshed order.
            OrderBroadcasts.broadcastOrderChanged(
                    this.this$1.val$order, "local_preorder_status_change");
            OrderLogisticsViewBinder.getControlBinderQ(this.this$1.this$0).onItemExpanded(2);
            if (this.this$1.val$order.isPhfMain()) {
                PhfOrderUtils.handleSubOrders(this.this$1.val$order);
            }
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        // The parent's error handling runs first. Then 3 is reported, replacing the 1 set before
        // the request.
        super.handleError(responseWrapper);
        OrderLogisticsViewBinder.getControlBinderR(this.this$1.this$0).onItemExpanded(3);
    }
}

/*
 * Click listener for self-delivery submission. When the order's logistics_status is below 20, it
 * submits through SelfLogisticsUtil with the captured value, context, order and callback, then
 * tracks the click. At 20 or above it only shows a toast built from
 * R.string.toast_food_has_sended.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.SelfLogisticsUtil;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderActionViewBinder$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Order val$order;
    public final String val$value;
    public final Context val$context;
    public final ViewBinderCallback val$callback;

    public OrderActionViewBinder$6(OrderActionViewBinder this$02, Order order, String str, Context context, ViewBinderCallback viewBinderCallback) {
        this.this$0 = this$02;
        this.val$order = order;
        this.val$value = str;
        this.val$context = context;
        this.val$callback = viewBinderCallback;
    }

    @Override
    public final void onClick(View view) {
        // For example, a status of 10 submits, while 20 or 30 shows the toast and nothing is
        // submitted or tracked.
        if (this.val$order.logistics_status < 20) {
            SelfLogisticsUtil.submitSelfLogistics(this.val$value, this.val$context, this.val$order, this.val$callback);
            // Tracking follows the submit call and happens only on this branch.
            this.this$0.trackDeliveryClick();
            return;
        }
        ToastUtils2.showToast(PoiLabelHelper.getFormattedLabel(this.val$context, R.string.toast_food_has_sended, 2));
    }
}

/*
 * Click listener that reports the tap and calls OrderLogisticsViewBinder.hide. It then submits
 * self-delivery for the order through SelfLogisticsUtil, or shows a toast when logistics_status is
 * 20 or more.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.SelfLogisticsUtil;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderLogisticsViewBinder$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;
    public final String source;

    public OrderLogisticsViewBinder$7(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order, String str) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
        this.order = order;
        this.source = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.context, OrderLogisticsViewBinder.getViewType(this.binder), "", "");
        // hide runs before the status check, so it happens on both paths.
        OrderLogisticsViewBinder.hide();
        // The limit is strict: status 19 submits, while 20 shows the toast.
        if (this.order.logistics_status < 20) {
            SelfLogisticsUtil.submitSelfLogistics(this.source, this.context, this.order, OrderLogisticsViewBinder.getControlBinderJ(this.binder));
            return;
        }
        // The toast text is built from R.string.toast_food_has_sended through
        // PoiLabelHelper.getFormattedLabel with the argument 2, passed as is.
        ToastUtils2.showToast(this.context, PoiLabelHelper.getFormattedLabel(this.context, R.string.toast_food_has_sended, 2));
    }
}

/*
 * Click listener that reports the tap for the binder's current view type and then opens a
 * call-phone dialog showing the captured label and phone number.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusDeliveryDialogHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

public final class OrderLogisticsViewBinder$24 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Context context;
    /**
     * Label and phone are passed to the dialog as given; nothing here checks them for null.
     */
    public final String label;
    public final String phone;

    public OrderLogisticsViewBinder$24(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, String str, String str2) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
        this.label = str;
        this.phone = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.context, OrderLogisticsViewBinder.getViewType(this.binder), "", "");
        Context context = this.context;
        // The dialog helper takes a BaseActivity, so with any other Context the tap is still
        // reported but no dialog opens.
        if (context instanceof BaseActivity) {
            CampusDeliveryDialogHelper.showCallPhoneDialog(null, (BaseActivity) context, this.label, this.phone);
        }
    }
}

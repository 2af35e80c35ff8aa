/*
 * Handles a click that leads to requestLogisticSelfService, after reporting the tab click. Orders
 * where isPhfMain is true get a PhfHelper dialog with the send-together message, confirmed through
 * $12$1. Other orders get an alert whose text depends on the PoiInfo hide flags, confirmed through
 * $12$2. Nothing is requested until the dialog's confirm listener runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ApiCompatUtil;

public final class OrderLogisticsViewBinder$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$12(
            OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.val$context, OrderLogisticsViewBinder.getViewType(this.this$0), "", "");
        // The early return keeps the alert dialog from also appearing for isPhfMain orders.
        if (this.val$order.isPhfMain()) {
            PhfHelper.showDialog(this.val$context, null, PhfHelper.getSendTogetherMessage(this.val$order), new OrderLogisticsViewBinder$12$1(this), null);
            return;
        }
        PoiInfo u = PoiLicenseHelper.getPoiInfo();
        // The non_hide text is used when PoiInfo is null or when neither isNeedHidePhone nor
        // isNeedHideAddress is true. If either flag is true, for example phone hidden but address
        // shown, the other text is chosen.
        String string = (u == null || (!u.isNeedHidePhone() && !u.isNeedHideAddress())) ? this.val$context.getString(R.string.dialog_logistic_self_content_non_hide) : this.val$context.getString(R.string.dialog_logistic_self_content);
        // The dialog_ok confirm action sits on the negative button with $12$2. Cancel sits on the
        // positive button with no listener, so pressing it only closes the dialog.
        WmAlertDialog dialog = new WmAlertDialog.Builder(this.val$context).setTitleRes(R.string.dialog_logistic_self_title).setMessage(string).setNegativeButtonRes(R.string.dialog_ok, new OrderLogisticsViewBinder$12$2(this)).setPositiveButtonRes(R.string.cancel, null).create();
        dialog.show();
        // This runs after show(). The lookup for -2 may return null, and in that case the button
        // keeps its default colour instead of throwing.
        Button button = dialog.getButton(-2);
        if (button != null) {
            button.setTextColor(ApiCompatUtil.getColor(view.getContext(), R.color.order_dialog_negative_text_color));
        }
    }
}

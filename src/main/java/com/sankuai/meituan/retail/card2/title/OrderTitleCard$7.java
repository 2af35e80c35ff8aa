/*
 * Clicking shows a cancelable RetailRooDialog whose message is the order's sqtOrderTagTips and
 * whose right button, labelled from a string resource, closes the dialog.
 */
package com.sankuai.meituan.retail.card2.title;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResources;

public final class OrderTitleCard$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderTitleCard this$0;
    public final Context val$context;
    public final Order val$order;

    public OrderTitleCard$7(OrderTitleCard orderTitleCard, Context context, Order order) {
        this.this$0 = orderTitleCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        RetailRooDialog.Builder builder = new RetailRooDialog.Builder(this.val$context);
        // TextUtils.isEmpty covers both null and the empty string, so a missing tip shows an empty
        // message rather than passing null to the builder.
        builder.message(TextUtils.isEmpty(this.val$order.sqtOrderTagTips) ? "" : this.val$order.sqtOrderTagTips);
        builder.rightButton(TextResources.getString(R.string.retail_order_sqt_dialog_positive_title), new OrderTitleCard$7$1(this));
        // cancelable(true) also lets the user close the dialog without pressing the button, for
        // example with the back key.
        builder.cancelable(true);
        // A new dialog is built on every click from the order captured at construction.
        builder.create().show();
    }
}

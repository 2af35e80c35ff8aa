package com.sankuai.meituan.retail.card2.title;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Click on the sqt sign: shows the order's sqtOrderTagTips in a dialog whose single right button
 * only closes it (as in the OrderTitleCard$7 piece).
 */
public final class OrderTitleSqtUrlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final Order order;

    public OrderTitleSqtUrlClickListener(Context context, Order order) {
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        RetailRooDialog.Builder builder = new RetailRooDialog.Builder(this.context);
        // A null or empty sqtOrderTagTips becomes an empty message rather than null.
        builder.message(TextUtils.isEmpty(this.order.sqtOrderTagTips) ? "" : this.order.sqtOrderTagTips);
        builder.rightButton(TextResources.getString(R.string.retail_order_sqt_dialog_positive_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.cancelable(true);
        builder.create().show();
    }
}

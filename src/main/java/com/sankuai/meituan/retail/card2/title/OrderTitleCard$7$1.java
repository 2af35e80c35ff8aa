/*
 * Dialog button listener that only dismisses the dialog it belongs to; OrderTitleCard$7 attaches
 * it to its dialog's right button.
 */
package com.sankuai.meituan.retail.card2.title;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderTitleCard$7$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderTitleCard$7 this$1;

    public OrderTitleCard$7$1(OrderTitleCard$7 orderTitleCard$7) {
        this.this$1 = orderTitleCard$7;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

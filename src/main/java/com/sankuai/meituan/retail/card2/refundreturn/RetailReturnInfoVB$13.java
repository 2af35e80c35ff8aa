/*
 * Closes the outer card's shared dialog on tap, if that dialog exists and is currently showing.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailReturnInfoVB$13 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$13(RetailReturnInfoVB this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks turn a repeated tap, or a tap before any dialog was
        // created, into a no-op.
        if (RetailReturnInfoVB.getDialog(this.this$0) != null && RetailReturnInfoVB.getDialog(this.this$0).isShowing()) {
            RetailReturnInfoVB.getDialog(this.this$0).dismiss();
        }
    }
}

/*
 * Click handler for the dialog's right button: if a right listener is set, it is called with the
 * dialog itself and -1, the value of DialogInterface.BUTTON_POSITIVE; otherwise the click does
 * nothing.
 */
package com.sankuai.meituan.retail.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ConfirmDialog2$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConfirmDialog2 this$0;

    public ConfirmDialog2$1(ConfirmDialog2 confirmDialog2) {
        this.this$0 = confirmDialog2;
    }

    @Override
    public final void onClick(View view) {
        if (ConfirmDialog2.getRightClickListener(this.this$0) != null) {
            ConfirmDialog2.getRightClickListener(this.this$0).onClick(this.this$0, -1);
        }
    }
}

/*
 * Button callback for a SimpleViewDialog. It closes the dialog and then gives focus back to the
 * view captured when this callback was created.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class SingleProductFormatAdapterNew$ViewHolder$5 implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View val$focusView;
    public final SingleProductFormatAdapterNew.ViewHolder viewHolder;

    public SingleProductFormatAdapterNew$ViewHolder$5(SingleProductFormatAdapterNew.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        this.val$focusView = view;
    }

    @Override
    public final void onClick(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Focusable and focusable-in-touch-mode are both set first, because requestFocus fails on
        // a view that cannot take focus in the current mode. With a null view, only the dismiss
        // happens.
        if (this.val$focusView != null) {
            this.val$focusView.setFocusable(true);
            this.val$focusView.setFocusableInTouchMode(true);
            this.val$focusView.requestFocus();
        }
    }
}

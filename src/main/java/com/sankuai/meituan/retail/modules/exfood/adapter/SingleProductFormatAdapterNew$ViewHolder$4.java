/*
 * Button callback for a SimpleViewDialog. It closes the dialog and then calls
 * setWeightDialogShown(true) on the ViewHolder it holds.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class SingleProductFormatAdapterNew$ViewHolder$4 implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew.ViewHolder viewHolder;

    public SingleProductFormatAdapterNew$ViewHolder$4(SingleProductFormatAdapterNew.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(Dialog dialog, View v) {
        // A null dialog is tolerated, and the flag is still set afterward.
        if (dialog != null) {
            dialog.dismiss();
        }
        SingleProductFormatAdapterNew.ViewHolder.setWeightDialogShown(this.viewHolder, true);
    }
}

/*
 * Dialog button handler that closes the dialog and then sends a click analytics event under the
 * adapter's page id, with button_nm set to 0.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class SingleProductFormatAdapterNew$15 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;

    public SingleProductFormatAdapterNew$15(SingleProductFormatAdapterNew singleProductFormatAdapterNew) {
        this.adapter = singleProductFormatAdapterNew;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The null check guards only the dismiss call; the analytics event is sent even when no
        // dialog is passed in.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        AnalyticsHelper.createBuilder(SingleProductFormatAdapterNew.getPageCid(this.adapter), "b_shangou_online_e_9nyn6n3h_mc").addParam("button_nm", Integer.valueOf(0)).sendClick();
    }
}

/*
 * Dialog button listener that sends a click event carrying the parameter map given at creation,
 * under the page id of the adapter reached through its outer listener, and then dismisses the
 * dialog.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

import java.util.Map;

public final class SingleProductFormatAdapterNew$28$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew$28 listener;
    /**
     * Held by reference, so any later change its owner makes to the map before the click shows up
     * in the event.
     */
    public final Map params;

    public SingleProductFormatAdapterNew$28$1(SingleProductFormatAdapterNew$28 singleProductFormatAdapterNew$28, Map map) {
        this.listener = singleProductFormatAdapterNew$28;
        this.params = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The event is sent before the dismiss, and it is sent even when no dialog is passed in.
        AnalyticsHelper.createBuilder(SingleProductFormatAdapterNew.getPageCid(this.listener.adapter), "b_ixvoza_online_e_gsm8zwfn_mc").addParams(this.params).sendClick();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}

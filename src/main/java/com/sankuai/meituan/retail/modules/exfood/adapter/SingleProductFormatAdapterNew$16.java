/*
 * Dialog button handler that marks a SKU as having no UPC, blanks any existing UPC value and
 * redraws the UPC area of the bound row. It then closes the dialog and sends a click event with
 * button_nm 0 under the adapter's page id.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;

public final class SingleProductFormatAdapterNew$16 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final SkuNewValueData skuData;
    public final SingleProductFormatAdapterNew.ViewHolder holder;

    public SingleProductFormatAdapterNew$16(SingleProductFormatAdapterNew singleProductFormatAdapterNew, SkuNewValueData skuNewValueData, SingleProductFormatAdapterNew.ViewHolder viewHolder) {
        this.adapter = singleProductFormatAdapterNew;
        this.skuData = skuNewValueData;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The flag and the blank value are set before the refresh so that refreshUpcView draws the
        // new no-UPC state. A null UPC object is left null, not created.
        this.skuData.setNoUpc(true);
        if (this.skuData.getUpcCode() != null) {
            this.skuData.getUpcCode().setValue("");
        }
        SingleProductFormatAdapterNew.refreshUpcView(this.adapter, this.holder, this.skuData);
        // The dismiss is skipped when the dialog is null, but the click event below is still sent.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        AnalyticsHelper.createBuilder(SingleProductFormatAdapterNew.getPageCid(this.adapter), "b_ixvoza_online_e_vlfatl3q_mc").addParam("button_nm", Integer.valueOf(0)).sendClick();
    }
}

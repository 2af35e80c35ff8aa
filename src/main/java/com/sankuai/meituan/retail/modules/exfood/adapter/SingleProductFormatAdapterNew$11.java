/*
 * Click handler for a SKU row that opens the scan screen when the SKU may be edited, and otherwise
 * shows the adapter's permission tip.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.util.FoodUtil;

public final class SingleProductFormatAdapterNew$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final SkuNewValueData skuData;
    /**
     * Row index fixed when the listener was created, so it is the bind-time position rather than
     * the row's position at click time.
     */
    public final int position;

    public SingleProductFormatAdapterNew$11(SingleProductFormatAdapterNew singleProductFormatAdapterNew, SkuNewValueData skuNewValueData, int i) {
        this.adapter = singleProductFormatAdapterNew;
        this.skuData = skuNewValueData;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context is cast to Activity, so the adapter must hold an Activity context
        // or this cast throws ClassCastException; the spu id, 0L, the row index and true are
        // passed through to FoodUtil unchanged.
        if (this.adapter.canEditSku(this.skuData)) {
            FoodUtil.startFoodScanActivityForResultNew((Activity) SingleProductFormatAdapterNew.getContext(this.adapter), SingleProductFormatAdapterNew.getSpuId(this.adapter), 0L, this.position, true);
        } else {
            this.adapter.showPermissionTip(true);
        }
    }
}

/*
 * Switch listener for a SKU row that shows or hides the daily-sale input and its icon, and writes
 * a marker value into the SKU's max stock.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.text.TextUtils;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.widget.SwitchButton;

public final class SingleProductFormatAdapterNew$23 implements SwitchButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final SingleProductFormatAdapterNew.ViewHolder holder;
    public final SkuNewValueData skuData;

    public SingleProductFormatAdapterNew$23(SingleProductFormatAdapterNew singleProductFormatAdapterNew, SingleProductFormatAdapterNew.ViewHolder viewHolder, SkuNewValueData skuNewValueData) {
        this.adapter = singleProductFormatAdapterNew;
        this.holder = viewHolder;
        this.skuData = skuNewValueData;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        if (isChecked) {
            this.holder.edDailySale.setVisibility(View.VISIBLE);
            this.holder.ivDailySale.setVisibility(View.VISIBLE);
            // When switched on, the daily-sale field is seeded from the current stock input. If
            // that input is empty, max stock is set to -2; otherwise the stored max stock is not
            // changed by this listener.
            this.holder.edDailySale.setText(this.holder.ed_stock_num.getText().toString());
            if (TextUtils.isEmpty(this.holder.edDailySale.getText().toString())) {
                this.skuData.getMaxStock().setValue(-2);
                return;
            }
            return;
        }
        // When switched off, the field is made INVISIBLE, so it keeps its layout space, while the
        // icon is made GONE; max stock becomes -1.
        this.holder.edDailySale.setVisibility(View.INVISIBLE);
        this.holder.ivDailySale.setVisibility(View.GONE);
        this.skuData.getMaxStock().setValue(-1);
    }
}

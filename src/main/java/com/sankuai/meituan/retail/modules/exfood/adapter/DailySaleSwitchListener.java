/*
 * Toggles the daily-sale input of one SKU row and keeps that SKU's max-stock value in step with
 * the switch. Turning it on shows the input and its icon and seeds the input from the stock field
 * of the same holder. Turning it off hides both and writes a fixed marker value into max stock.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.widget.SwitchButton;

final class DailySaleSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    DailySaleSwitchListener(final SingleProductFormatAdapter adapter,
                            final SingleProductFormatAdapter.ViewHolder holder,
                            final SkuValueData skuValue) {
        this.adapter = adapter;
        this.holder = holder;
        this.skuValue = skuValue;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // When on, the daily-sale text starts as a copy of the current stock text, so an empty
        // stock field leaves it empty and max stock is set to -2 instead.
        if (isChecked) {
            holder.edDailySale.setVisibility(View.VISIBLE);
            holder.ivDailySale.setVisibility(View.VISIBLE);
            holder.edDailySale.setText(holder.mEdAttrStockNum.getText().toString());
            if (TextUtils.isEmpty(holder.edDailySale.getText().toString())) {
                skuValue.getMaxStock().setValue(-2);
            }
        } else {
            holder.edDailySale.setVisibility(View.INVISIBLE);
            holder.ivDailySale.setVisibility(View.GONE);
            skuValue.getMaxStock().setValue(-1);
        }
    }
    private final SkuValueData skuValue;

    private final SingleProductFormatAdapter adapter;
    private final SingleProductFormatAdapter.ViewHolder holder;
}

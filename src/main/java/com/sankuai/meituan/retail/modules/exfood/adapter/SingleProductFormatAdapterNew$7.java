/*
 * Reacts to a SKU row's on-sale switch. It updates the row's label, shows or hides its
 * selling-info block, and sets the SKU's local sell status to 0 when the switch is on and 1 when
 * it is off. Turning the switch off is refused when isOthersOnSale returns true for this row's
 * position.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.utils.ToastUtils2;

public final class SingleProductFormatAdapterNew$7 implements SwitchButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final SingleProductFormatAdapterNew.ViewHolder holder;
    public final int position;
    public final SkuNewValueData skuData;

    public SingleProductFormatAdapterNew$7(SingleProductFormatAdapterNew adapter, SingleProductFormatAdapterNew.ViewHolder viewHolder, SkuNewValueData skuData, int i) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.skuData = skuData;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            this.holder.tv_in_sale_state.setText("售卖");
            this.holder.lin_sell_info.setVisibility(View.VISIBLE);
            this.skuData.setLocalSellStatus(0);
        } else if (SingleProductFormatAdapterNew.isOthersOnSale(this.adapter, this.position)) {
            ToastUtils2.showToast("至少保留一个售卖规格");
            this.holder.switch_in_sale.setChecked(true);
        } else {
            // Off path: the selling-info block is set to GONE rather than INVISIBLE, so it takes
            // no layout space.
            this.holder.tv_in_sale_state.setText("不售卖");
            this.holder.lin_sell_info.setVisibility(View.GONE);
            this.skuData.setLocalSellStatus(1);
        }
    }
}

/*
 * A global layout listener that, on every layout pass, calls the ViewHolder's
 * adjustScrollForKeyboard for the stock-number input and then for the minimum-sell-number input.
 * Each call passes the input field together with its enclosing layout.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;

public final class SingleProductFormatAdapterNew$ViewHolder$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew.ViewHolder viewHolder;

    public SingleProductFormatAdapterNew$ViewHolder$1(SingleProductFormatAdapterNew.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        // Stock field first, then minimum-sell field. Each call gets the same holder and a
        // field/container pair from it.
        SingleProductFormatAdapterNew.ViewHolder.adjustScrollForKeyboard(this.viewHolder, this.viewHolder.ed_stock_num, this.viewHolder.ll_stock_num);
        SingleProductFormatAdapterNew.ViewHolder.adjustScrollForKeyboard(this.viewHolder, this.viewHolder.ed_sell_min_number, this.viewHolder.ll_sell_min_number);
    }
}

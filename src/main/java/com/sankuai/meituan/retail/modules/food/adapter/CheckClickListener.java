/*
 * Click handler for a row's check box in FoodRecyclerAdapter: it flips the captured product's
 * isChecked flag, redraws the whole list, then tells the adapter's listener, if one is set, which
 * position was toggled.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

final class CheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FoodRecyclerAdapter adapter;

    private final WmProductSpuVo spu;

    private final int position;

    CheckClickListener(FoodRecyclerAdapter adapter, WmProductSpuVo spu, int position) {
        this.adapter = adapter;
        this.spu = spu;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The flag on the model is flipped rather than read from the CheckBox, because bindItem
        // restores the box from isChecked on every redraw.
        spu.isChecked = !spu.isChecked;
        adapter.notifyDataSetChanged();
        if (FoodRecyclerAdapter.getListener(adapter) != null) {
            FoodRecyclerAdapter.getListener(adapter).onItemCheck(position);
        }
    }
}

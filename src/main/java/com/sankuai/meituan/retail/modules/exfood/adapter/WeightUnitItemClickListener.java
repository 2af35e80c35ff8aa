/*
 * Applies a choice from a weight-unit list popup to one row: the row's unit label shows the
 * adapter's weightUnits entry at the clicked position, then the popup closes.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;

final class WeightUnitItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SingleProductFormatAdapter.ViewHolder holder;

    private final PopupWindow popupWindow;

    WeightUnitItemClickListener(final SingleProductFormatAdapter adapter,
                                final SingleProductFormatAdapter.ViewHolder holder,
                                final PopupWindow popupWindow) {
        this.adapter = adapter;
        this.holder = holder;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked list position indexes adapter.weightUnits directly, so the popup's list must
        // present units in the same order as weightUnits.
        holder.tvFoodWeightUnit.setText(adapter.weightUnits.get(position));
        popupWindow.dismiss();
    }
    private final SingleProductFormatAdapter adapter;
}

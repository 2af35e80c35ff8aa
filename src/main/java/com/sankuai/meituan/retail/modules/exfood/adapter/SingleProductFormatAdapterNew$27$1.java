/*
 * Selection handler for the weight-unit bottom dialog: the chosen value becomes the row's unit
 * label text, and focus then moves to the weight input.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;

public final class SingleProductFormatAdapterNew$27$1 implements BottomSingleChoiceDialog.OnSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew$27 listener;

    public SingleProductFormatAdapterNew$27$1(SingleProductFormatAdapterNew$27 singleProductFormatAdapterNew$27) {
        this.listener = singleProductFormatAdapterNew$27;
    }

    @Override
    public final void onSelect(Object obj) {
        // The selected object is cast to String, which holds for the items built by
        // SingleProductFormatAdapterNew$27, whose value is the unit string.
        this.listener.holder.tv_food_weight_unit.setText((String) obj);
        this.listener.holder.ed_weight.requestFocus();
    }

    /**
     * Does the same as onSelect but takes an already-typed unit string.
     */
    private void applyUnit(String unit) {
        this.listener.holder.tv_food_weight_unit.setText(unit);
        this.listener.holder.ed_weight.requestFocus();
    }
}

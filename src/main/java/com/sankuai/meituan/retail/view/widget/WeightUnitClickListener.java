/*
 * Tap handler for tvWeightUnit: hands its current trimmed text, the same string getWeightUnit
 * returns, to the owner's weightClickCallback.onWeightClick; with no callback set, the tap is
 * ignored.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class WeightUnitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsAttrBasicView owner;

    public WeightUnitClickListener(GoodsAttrBasicView goodsAttrBasicView) {
        this.owner = goodsAttrBasicView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.owner.weightClickCallback != null) {
            this.owner.weightClickCallback.onWeightClick(this.owner.tvWeightUnit.getText().toString().trim());
        }
    }
}

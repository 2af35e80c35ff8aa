/*
 * Tap handler for tvUnit: passes its current trimmed text, e.g. " box " as "box", to the owner's
 * weightClickCallback.onUnitClick; with no callback set, the tap does nothing.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class UnitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsAttrBasicView owner;

    public UnitClickListener(GoodsAttrBasicView goodsAttrBasicView) {
        this.owner = goodsAttrBasicView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.owner.weightClickCallback != null) {
            this.owner.weightClickCallback.onUnitClick(this.owner.tvUnit.getText().toString().trim());
        }
    }
}

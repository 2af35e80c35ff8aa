/*
 * Receives the unit picked in the bottom single-choice dialog opened by
 * SingleProductFormatAdapterNew$3 and writes it into that row holder's mTvUnit. The selection
 * arrives as an Object and is cast to String, so the dialog must carry String values.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;

public final class SingleProductFormatAdapterNew$3$1 implements BottomSingleChoiceDialog.OnSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew$3 clickListener;

    public SingleProductFormatAdapterNew$3$1(SingleProductFormatAdapterNew$3 listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onSelect(Object result) {
        String s = (String) result;
        Object[] args = {s};
        // When PatchProxy reports support for this call, the value goes to accessDispatch and the
        // method returns without touching the text view.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef96c9a829d33b75cbd6ed97b60c8f22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef96c9a829d33b75cbd6ed97b60c8f22");
            return;
        }
        // Writes to the same holder whose mTvUnit text decided which choice was checked when the
        // dialog opened.
        this.clickListener.holder.mTvUnit.setText(s);
    }

    /**
     * Does the same as onSelect, but takes the String directly.
     */
    private void setUnitText(String s) {
        Object[] args = {s};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef96c9a829d33b75cbd6ed97b60c8f22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef96c9a829d33b75cbd6ed97b60c8f22");
            return;
        }
        this.clickListener.holder.mTvUnit.setText(s);
    }
}

/*
 * Answers the multi-select widget's question of whether the label at a position is selected: it
 * maps the position to its hot word and looks that word up among the dialog's selected terms. It
 * shares that list with the click handler, so its answers follow each tap.
 */
package com.sankuai.wme.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FoodLabelInputDialogHotWords$1 implements MultiSelectLabelAdapter.ItemSelectVerifier {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodLabelInputDialogHotWords this$0;

    public FoodLabelInputDialogHotWords$1(FoodLabelInputDialogHotWords dialog) {
        this.this$0 = dialog;
    }

    @Override // com.sankuai.wme.label.widget.MultiSelectLabelAdapter.ItemSelectVerifier
    public final boolean isSelected(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // An out-of-range position gives null text, which matches only a selected term whose name
        // is null.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65c239e9c722bb8d4071a3213f5d9954", 4611686018427387904L) ? ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65c239e9c722bb8d4071a3213f5d9954")).booleanValue() : FoodLabelInputDialogHotWords.selectedTermFor(this.this$0, FoodLabelInputDialogHotWords.hotWordAt(this.this$0, position)) != null;
    }
}

/*
 * Keeps the dialog's selected-term list in step with taps on the hot-word widget. A tap that
 * selects a label appends a new term built from its text, and a tap that deselects removes the
 * matching term from the same list that the selection check reads.
 */
package com.sankuai.wme.label.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

public final class FoodLabelInputDialogHotWords$2 implements MultiSelectLabelAdapter.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodLabelInputDialogHotWords this$0;

    public FoodLabelInputDialogHotWords$2(FoodLabelInputDialogHotWords dialog) {
        this.this$0 = dialog;
    }

    @Override // com.sankuai.wme.label.widget.MultiSelectLabelAdapter.ItemClickListener
    public final void onItemClick(View view, int position, boolean selected) {
        Object[] objArr = {view, new Integer(position), new Byte(selected ? (byte)1 : (byte)0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43d58313ee00a80686d9dc7da26ebffa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43d58313ee00a80686d9dc7da26ebffa");
            return;
        }
        String showText = FoodLabelInputDialogHotWords.hotWordAt(this.this$0, position);
        if (selected) {
            // Appends without checking whether a term with the same name is already in the list.
            FoodLabelInputDialogHotWords.selectedTermsOf(this.this$0).add(WmProductSearchTermVo.from(showText));
        } else {
            // Removes only the first term whose name matches. If none matches, remove(null)
            // changes the list only when it holds a null element.
            FoodLabelInputDialogHotWords.selectedTermsOf(this.this$0).remove(FoodLabelInputDialogHotWords.selectedTermFor(this.this$0, showText));
        }
    }
}

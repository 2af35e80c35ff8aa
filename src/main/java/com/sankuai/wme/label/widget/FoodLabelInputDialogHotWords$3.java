/*
 * Handles the action bar at the foot of the hot-word dialog, where only completion does anything.
 * Completion closes the dialog and hands the current selection to the registered callback, while
 * the previous and next requests are ignored.
 */
package com.sankuai.wme.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.widget.action.FoodLabelActionCell;
import com.sankuai.wme.utils.LogUtils;

public final class FoodLabelInputDialogHotWords$3 implements FoodLabelActionCell.ActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodLabelInputDialogHotWords this$0;

    public FoodLabelInputDialogHotWords$3(FoodLabelInputDialogHotWords dialog) {
        this.this$0 = dialog;
    }

    @Override // com.sankuai.wme.label.widget.action.FoodLabelActionCell.ActionListener
    public final void onCompleteRequested() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe553a2de6ddb5b0fd658602033ad506", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe553a2de6ddb5b0fd658602033ad506");
            return;
        }
        // The dialog is dismissed before the callback runs, so it closes even when no callback is
        // set.
        this.this$0.dismiss();
        if (FoodLabelInputDialogHotWords.callbackOf(this.this$0) == null) {
            LogUtils.w("FoodLabelInputDialogHotWords", "call back == null");
        } else {
            // The callback receives the dialog's own list rather than a copy, so later edits on
            // either side are visible to the other.
            FoodLabelInputDialogHotWords.callbackOf(this.this$0).onWordsConfirmed(FoodLabelInputDialogHotWords.selectedTermsOf(this.this$0));
        }
    }

    @Override // com.sankuai.wme.label.widget.action.FoodLabelActionCell.ActionListener
    public final void onPreviousRequested() {
    }

    @Override // com.sankuai.wme.label.widget.action.FoodLabelActionCell.ActionListener
    public final void onNextRequested() {
    }
}

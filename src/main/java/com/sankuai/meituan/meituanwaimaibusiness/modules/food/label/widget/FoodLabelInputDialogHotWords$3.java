/*
 * Handles clicks on the hot-word dialog's action cell, and only completion does any work. On
 * completion it dismisses the dialog, then passes the dialog's selected-term list to the callback
 * if one was set. Previous and next are empty handlers; the dialog puts the cell on its complete
 * step when it is created.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell;
import com.sankuai.wme.utils.LogUtils;

public final class FoodLabelInputDialogHotWords$3 implements FoodLabelActionCell.ActionClickListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * The dialog to dismiss and to read the callback and selected terms from.
     */
    public final FoodLabelInputDialogHotWords dialog;

    public FoodLabelInputDialogHotWords$3(FoodLabelInputDialogHotWords foodLabelInputDialogHotWords) {
        this.dialog = foodLabelInputDialogHotWords;
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
    public final void onPreviousRequested() {
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
    public final void onNextRequested() {
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
    public final void onCompleteRequested() {
        // With no patch from PatchProxy, the body below runs. With a patch, the call is forwarded
        // in the else branch instead.
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e06c80ea2c64e1cec37a47a1539fdc02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Dismissal happens before the callback runs. The callback gets the dialog's live list
            // itself, not a copy, so both sides share later changes to it.
            this.dialog.dismiss();
            if (FoodLabelInputDialogHotWords.callbackOf(this.dialog) == null) {
                // With no callback set, nothing receives the selection and only a warning is
                // logged.
                LogUtils.warn("FoodLabelInputDialogHotWords", "call back == null");
            } else {
                FoodLabelInputDialogHotWords.callbackOf(this.dialog).onWordsSelected(FoodLabelInputDialogHotWords.selectedTermsOf(this.dialog));
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e06c80ea2c64e1cec37a47a1539fdc02", new Class[0], Void.TYPE);
        }
    }
}

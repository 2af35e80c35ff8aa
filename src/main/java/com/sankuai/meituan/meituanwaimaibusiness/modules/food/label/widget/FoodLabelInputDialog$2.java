/*
 * Handles the action cell's previous, next and complete buttons. Previous and next only move the
 * pager with setCurrentItem; currentPosition is updated afterwards by the pager's page-change
 * listener, not here. Complete goes through completeInput, which notifies the current page's label
 * callback, posts an input event and hides the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell;

import pnf.this_.object.does.not.Exist;

public final class FoodLabelInputDialog$2 implements FoodLabelActionCell.ActionClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputDialog dialog;

    public FoodLabelInputDialog$2(FoodLabelInputDialog foodLabelInputDialog) {
        this.dialog = foodLabelInputDialog;
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
    public final void onPreviousRequested() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e96283b609bf5d32450cea601fefadfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e96283b609bf5d32450cea601fefadfa", new Class[0], Void.TYPE);
        } else if (FoodLabelInputDialog.getCurrentPosition(this.dialog) > 0) {
            // Only requests the move; the page-change listener records the new index once the
            // pager reports it.
            this.dialog.mInputPager.setCurrentItem(FoodLabelInputDialog.getCurrentPosition(this.dialog) - 1);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
    public final void onNextRequested() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dad302fbb2a40122a7766a666d76d831", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dad302fbb2a40122a7766a666d76d831", new Class[0], Void.TYPE);
        } else if (FoodLabelInputDialog.getCurrentPosition(this.dialog) < FoodLabelInputDialog.getLabelKeys(this.dialog).size()) {
            this.dialog.mInputPager.setCurrentItem(FoodLabelInputDialog.getCurrentPosition(this.dialog) + 1);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell.ActionClickListener
    public final void onCompleteRequested() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f340f4f4cfce164bb43e2acf362f2ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f340f4f4cfce164bb43e2acf362f2ab", new Class[0], Void.TYPE);
        } else {
            // Shares its path with dismissDialog, so completing and dismissing both notify the
            // current page before hiding.
            FoodLabelInputDialog.completeInput(this.dialog);
        }
    }
}

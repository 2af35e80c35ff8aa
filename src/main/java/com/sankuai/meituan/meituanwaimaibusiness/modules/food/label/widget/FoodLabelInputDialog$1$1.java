/*
 * Runnable queued by the pager's page-change listener; when it runs, it asks the tab presenter to
 * select the tab at the dialog's currentPosition, which by then already holds the newly selected
 * page.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact;

import pnf.this_.object.does.not.Exist;

public final class FoodLabelInputDialog$1$1 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputDialog$1 parent;

    public FoodLabelInputDialog$1$1(FoodLabelInputDialog$1 foodLabelInputDialog$1) {
        this.parent = foodLabelInputDialog$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1a7ef2c5bbc7efd2f42ae2c4841dda07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a7ef2c5bbc7efd2f42ae2c4841dda07", new Class[0], Void.TYPE);
        } else {
            // Reads currentPosition when it runs rather than capturing it, so if another page
            // change lands first, the newer index is the one selected.
            this.parent.dialog.mTabCell.getPresenter().selectTab(FoodLabelInputDialog.getCurrentPosition(this.parent.dialog));
        }
    }
}

/*
 * Runnable that shows a prepared RetailShopCategoryDialog when run; TaskCubeTopPresenter fills in
 * every dialog field first, then hands this wrapper to BadTokenHelper.showDialogSafely instead of
 * calling show itself.
 */
package com.sankuai.meituan.retail.taskCube.activity.top;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;

public final class ShowDialogRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskCubeTopPresenter presenter;
    public final RetailShopCategoryDialog dialog;

    public ShowDialogRunnable(TaskCubeTopPresenter presenter, RetailShopCategoryDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}

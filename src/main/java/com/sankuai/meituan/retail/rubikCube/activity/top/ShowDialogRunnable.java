/*
 * Runnable that shows the dialog it holds when run; RubikCubeTopPage passes one to
 * BadTokenHelper.runSafely instead of calling show directly.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;

public final class ShowDialogRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RubikCubeTopPage page;
    public final RetailShopCategoryDialog dialog;

    public ShowDialogRunnable(RubikCubeTopPage page, RetailShopCategoryDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.show();
    }
}

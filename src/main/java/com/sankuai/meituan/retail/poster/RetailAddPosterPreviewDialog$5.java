/*
 * Action passed to doOnTerminate in loadPosters, so the loading progress shown before the fetch
 * closes whether the request completes or fails.
 */
package com.sankuai.meituan.retail.poster;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class RetailAddPosterPreviewDialog$5 implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailAddPosterPreviewDialog dialog;

    public RetailAddPosterPreviewDialog$5(RetailAddPosterPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call() {
        // A patch registered on patchRedirect replaces the dismissal.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "08199772ef96f433e8c4770b53ad0dee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "08199772ef96f433e8c4770b53ad0dee", new Class[0], Void.TYPE);
        } else {
            dialog.dismissProgress();
        }
    }
}

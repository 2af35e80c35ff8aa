/*
 * Rx action that addSignboard attaches through doOnUnsubscribe, so dismissProgress runs when the
 * add-signboard request's subscription is released.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class AddSignboardPreviewDialog$3 implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public final AddSignboardPreviewDialog dialog;

    public AddSignboardPreviewDialog$3(AddSignboardPreviewDialog addSignboardPreviewDialog) {
        this.dialog = addSignboardPreviewDialog;
    }

    public final void call() {
        // With a patch redirect the dispatch replaces the call and dismissProgress is not reached.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "de8750a58827b1086c53fbfb7342dd1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "de8750a58827b1086c53fbfb7342dd1b", new Class[0], Void.TYPE);
        } else {
            this.dialog.dismissProgress();
        }
    }
}

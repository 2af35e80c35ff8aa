/*
 * Closes the dialog's progress indicator when the add-signboard request is unsubscribed. It
 * reaches the dialog through the enclosing AddSignboardPreviewDialog$3.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class AddSignboardPreviewDialog$3$1 implements Action0 {
    public static ChangeQuickRedirect quickRedirect;

    public final AddSignboardPreviewDialog$3 parent;

    @Override
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "43f1aa14a1c481225a711a805b3b8cfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "43f1aa14a1c481225a711a805b3b8cfe");
            return;
        }
        // It is hooked in through doOnUnsubscribe in proceed, so neither callback in
        // AddSignboardPreviewDialog$3$2 has to close the progress itself.
        parent.dialog.dismissProgress();
    }

    public AddSignboardPreviewDialog$3$1(AddSignboardPreviewDialog$3 arg) {

        this.parent = arg;
    }
}

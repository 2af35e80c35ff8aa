/*
 * A clickable span that uses its parent's yellow, non-underlined link style and holds a Dialog, so
 * a subclass's click handling can close that dialog by calling dismissDialog.
 */
package com.sankuai.wme.baseui.customview;

import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DialogClickableSpan extends YellowClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Dialog dialog;

    /**
     * Dismisses the held dialog. Does nothing when it is null, for example when a null was passed
     * to the constructor.
     */
    public final void dismissDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the local body is skipped. The same pattern guards the other methods in these files.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "282f1642dbba8f006f57ee373232d71b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "282f1642dbba8f006f57ee373232d71b");
        } else if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public DialogClickableSpan(Dialog dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement runs here, the return skips the assignment below, so the dialog field
        // stays null unless the replacement sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaf4c570a610e15f3def0fd0256f3168", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaf4c570a610e15f3def0fd0256f3168");
            return;
        }
        this.dialog = dialog;
    }
}

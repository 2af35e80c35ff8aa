/*
 * Runnable that hides the system soft input for a SafeEditText through
 * KeyboardUtils.dismissSoftInput, so that step can be posted and run later. When a PatchProxy
 * redirect is registered on SafeEditText's static redirect field, that redirect replaces the body.
 */
package com.meituan.android.paybase.widgets.keyboard;

import com.meituan.android.paybase.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditTextUtilRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SafeEditText editText;

    private EditTextUtilRunnable(SafeEditText editText) {
        this.editText = editText;
    }

    public static Runnable create(SafeEditText editText) {
        return new EditTextUtilRunnable(editText);
    }

    @Override
    public final void run() {
        SafeEditText safeEditText = this.editText;
        ChangeQuickRedirect changeQuickRedirect = SafeEditText.changeQuickRedirect;
        // The argument array is empty because the redirected operation takes no parameters, and
        // when a redirect is supported the dismiss call is skipped entirely.
        if (PatchProxy.isSupport(new Object[0], safeEditText, changeQuickRedirect, false, "1ca8237eb2ae4f8865f3a648840ea746", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], safeEditText, changeQuickRedirect, false, "1ca8237eb2ae4f8865f3a648840ea746");
        } else {
            KeyboardUtils.dismissSoftInput(safeEditText);
        }
    }
}

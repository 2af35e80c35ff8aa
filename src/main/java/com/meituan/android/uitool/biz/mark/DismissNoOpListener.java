/*
 * Shared dismiss listener that passes each dismissed dialog to the static
 * PxeMarkFragment.onDialogDismissed. It holds no state, so the single eagerly created instance can
 * serve every dialog.
 */
package com.meituan.android.uitool.biz.mark;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DismissNoOpListener instance = new DismissNoOpListener();

    public static DialogInterface.OnDismissListener getInstance() {
        return instance;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        PxeMarkFragment.onDialogDismissed(dialogInterface);
    }
}

/*
 * Responds to the forgot-password button of the verify-password dialog by starting the
 * retrieve-password activity from the dialog fragment's host activity. Unlike the page-side
 * retrieve listener, it logs no analytics event.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.android.paybase.password.retrievepassword.RetrievePasswordActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证密码弹窗-忘记密码按钮点击回调<p/>
 */
public final class RetrievePasswordDialogListener implements BasePayDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordConfirmDialogFragment dialogFragment;

    public RetrievePasswordDialogListener(PasswordConfirmDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    private static BasePayDialog.OnClickListener create(PasswordConfirmDialogFragment fragment) {
        return new RetrievePasswordDialogListener(fragment);
    }

    @Override
    public void onDialogButtonClick(Dialog dialog) {
        PasswordConfirmDialogFragment fragment = this.dialogFragment;
        // The dialog is passed only so a patch can receive it; the default path ignores it.
        Object[] args = {dialog};
        ChangeQuickRedirect redirect = PasswordConfirmDialogFragment.changeQuickRedirect;
        // 热修复补丁存在时交由补丁处理
        if (PatchProxy.isSupport(args, fragment, redirect, false, "b32c4091349004df606b88306010052d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, fragment, redirect, false, "b32c4091349004df606b88306010052d");
        } else if (fragment.isAdded()) {
            RetrievePasswordActivity.startSelf(fragment.getActivity(), 303);
        }
    }
}

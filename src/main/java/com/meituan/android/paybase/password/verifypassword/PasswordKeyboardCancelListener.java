/*
 * Handles the password keyboard being dismissed by finishing the confirm dialog fragment's host
 * activity and reporting the event. The decision runs against the dialog fragment's patch
 * redirect, so a patch registered there replaces the whole behaviour, report included.
 */
package com.meituan.android.paybase.password.verifypassword;

import com.meituan.android.paybase.common.analyse.cat.CatReporter;
import com.meituan.android.paybase.password.AbstractPasswordKeyboardDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 密码键盘收起回调<p/>
 */
public final class PasswordKeyboardCancelListener implements AbstractPasswordKeyboardDialogFragment.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordConfirmDialogFragment dialogFragment;

    public PasswordKeyboardCancelListener(PasswordConfirmDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    private static AbstractPasswordKeyboardDialogFragment.OnCancelListener create(PasswordConfirmDialogFragment fragment) {
        return new PasswordKeyboardCancelListener(fragment);
    }

    @Override
    public void onCancel() {
        // Arguments and redirect are taken from the dialog fragment, not from this listener's own
        // changeQuickRedirect field.
        PasswordConfirmDialogFragment fragment = this.dialogFragment;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = PasswordConfirmDialogFragment.changeQuickRedirect;
        // 热修复补丁存在时交由补丁处理
        if (PatchProxy.isSupport(args, fragment, redirect, false, "ca3a10ce9be4cc583b644b3a4fd89ab6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, fragment, redirect, false, "ca3a10ce9be4cc583b644b3a4fd89ab6");
        } else if (fragment.isAdded()) {
            fragment.getActivity().finish();
            CatReporter.report("paybiz_verify_platform_password", -9854);
        }
    }
}

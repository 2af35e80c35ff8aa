/*
 * Handles a BasePayDialog click on behalf of a PasswordConfirmPageFragment by logging an analytics
 * event and, if the fragment is still attached, opening RetrievePasswordActivity from the
 * fragment's host activity. The patch check uses the fragment's static changeQuickRedirect, not
 * the field declared here.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.app.Dialog;

import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.android.paybase.password.retrievepassword.RetrievePasswordActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class RetrievePasswordDialogListener2 implements BasePayDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordConfirmPageFragment fragment;

    public RetrievePasswordDialogListener2(PasswordConfirmPageFragment fragment) {
        this.fragment = fragment;
    }

    private static BasePayDialog.OnDialogClickListener create(PasswordConfirmPageFragment fragment) {
        return new RetrievePasswordDialogListener2(fragment);
    }

    @Override
    public final void onDialogClick(Dialog dialog) {
        PasswordConfirmPageFragment fragment = this.fragment;
        // The clicked dialog is packed as the only argument handed to the patch dispatch.
        Object[] args = {dialog};
        ChangeQuickRedirect changeQuickRedirect = PasswordConfirmPageFragment.changeQuickRedirect;
        // Robust hotfix hook: runs the installed patch instead of the body when one is present
        if (PatchProxy.isSupport(args, fragment, changeQuickRedirect, false, "ad25e5e43098088c604948fac5233f4a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, fragment, changeQuickRedirect, false, "ad25e5e43098088c604948fac5233f4a");
        } else {
            // The event is logged on every unpatched click, even when the fragment is detached,
            // and is passed no property map.
            AnalyseUtils.trackEvent("b_1081g7b2", (Map) null);
            // isAdded() guards the launch, because a detached fragment's getActivity() can return
            // null.
            if (fragment.isAdded()) {
                RetrievePasswordActivity.startSelf(fragment.getActivity(), 303);
            }
        }
    }
}

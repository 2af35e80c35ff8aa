/*
 * Reacts to the retrieve-password button of a dialog shown from the confirm page by logging an
 * analytics event and then starting the retrieve-password activity, passing 303. As in the
 * keyboard cancel listener, the page fragment's patch check runs first, so an active patch
 * replaces both the logging and the launch.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.app.Dialog;

import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.android.paybase.password.retrievepassword.RetrievePasswordActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class PasswordPageRetrieveListener implements BasePayDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordConfirmPageFragment pageFragment;

    public PasswordPageRetrieveListener(PasswordConfirmPageFragment fragment) {
        this.pageFragment = fragment;
    }

    private static BasePayDialog.OnClickListener create(PasswordConfirmPageFragment fragment) {
        return new PasswordPageRetrieveListener(fragment);
    }

    @Override
    public void onDialogButtonClick(Dialog dialog) {
        PasswordConfirmPageFragment fragment = this.pageFragment;
        // The clicked dialog is packed as the sole argument so a patch receives it; the default
        // path below never reads it.
        Object[] args = {dialog};
        ChangeQuickRedirect redirect = PasswordConfirmPageFragment.changeQuickRedirect;
        // 热修复补丁存在时交由补丁处理
        if (PatchProxy.isSupport(args, fragment, redirect, false, "dbfa684452fec5cf64c3a034ea6edf13",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, fragment, redirect, false, "dbfa684452fec5cf64c3a034ea6edf13");
        } else {
            // Logged before the isAdded check, so the event is recorded even when the fragment is
            // detached and no activity is started.
            AnalyseUtils.logEvent("b_1081g7b2", (Map) null);
            // A detached fragment has no activity to launch from, so the click then ends after
            // logging.
            if (fragment.isAdded()) {
                RetrievePasswordActivity.startSelf(fragment.getActivity(), 303);
            }
        }
    }
}

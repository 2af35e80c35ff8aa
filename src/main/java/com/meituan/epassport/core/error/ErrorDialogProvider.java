/*
 * Builds and shows the account-locked and phone-not-bound dialogs that BusinessErrorHandler
 * triggers. Each static method returns early when the fragment manager is destroyed. It then picks
 * one of two layouts from AccountGlobal.INSTANCE.isServicePhone(). With a service phone, the
 * dialog has cancel and call buttons, and the right button dials the number from the account
 * parameters. Without one, a single acknowledge button only dismisses. Dialogs are shown under the
 * fixed tags "lockedDialog" and "noPhoneBindDialog". Every method and callback with a body first
 * defers to PatchProxy when it reports a redirect.
 */
package com.meituan.epassport.core.error;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.utils.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ErrorDialogProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("cfae60c7c05501563eff6d05ade4b12e");
    }

    /**
     * msg is shown only in the layout without a service phone. content is a string resource id
     * used only in the service-phone layout, where it is formatted with the phone number. For
     * example, code 1006 arrives with R.string.weak_pwd_call_service_to_unlock, and any format
     * placeholder in that resource receives the service phone.
     */
    public static void showErrorDialog(String msg, int content, FragmentManager fragmentManager, Context context) {
        ChangeQuickRedirect changeQuickRedirect = ErrorDialogProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{msg, new Integer(content), fragmentManager, context},
                null,
                changeQuickRedirect,
                true,
                "f9146c6234fa6614ca2b268cabcb0995",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{msg, new Integer(content), fragmentManager, context},
                    null,
                    changeQuickRedirect,
                    true,
                    "f9146c6234fa6614ca2b268cabcb0995");
            return;
        }

        // The resource lookups below need a context, and a destroyed manager cannot show a
        // fragment, so either case skips the dialog silently.
        if (fragmentManager.isDestroyed() || context == null) {
            return;
        }

        if (AccountGlobal.INSTANCE.isServicePhone()) {
            // Declared final so the anonymous listener can use it. The number is read once, when
            // the dialog is built, not when the button is pressed.
            final String servicePhone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
            // The title comes from a resource, but the button labels are literal Chinese strings
            // ("cancel" on the left, "call" on the right), not resources.
            new SimpleDialogFragment.Builder()
                    .setTitle(context.getResources().getString(R.string.account_has_locked))
                    .setContent(String.format(context.getResources().getString(content), servicePhone))
                    .setLeftBtnText("取消")
                    .setRightBtnText("拨打电话")
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialog) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(
                                    new Object[]{view, dialog},
                                    this, redirect, false,
                                    "330b95949acd46a7eb2d00bd90d52d05",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(
                                        new Object[]{view, dialog},
                                        this,
                                        redirect,
                                        false,
                                        "330b95949acd46a7eb2d00bd90d52d05");
                                return;
                            }

                            // Cancel only closes the dialog and leaves the account state
                            // untouched.
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialog) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(
                                    new Object[]{view, dialog},
                                    this,
                                    redirect,
                                    false,
                                    "766507026ced32776a0237f1272cdde9",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(
                                        new Object[]{view, dialog},
                                        this,
                                        redirect,
                                        false,
                                        "766507026ced32776a0237f1272cdde9");
                                return;
                            }

                            // Passes the captured number to AppUtils.startDialActivity with the
                            // clicked view's context, then closes the dialog.
                            AppUtils.startDialActivity(view.getContext(), servicePhone);
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show(fragmentManager, "lockedDialog");
        } else {
            // Without a service phone the caller's msg is shown unchanged. Only the right button
            // gets a label ("got it"), and it just dismisses.
            new SimpleDialogFragment.Builder()
                    .setTitle(context.getResources().getString(R.string.account_has_locked))
                    .setContent(msg)
                    .setRightBtnText("我知道了")
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Empty, because this layout sets no left button text.
                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialog) {

                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialog) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(
                                    new Object[]{view, dialog},
                                    this,
                                    redirect,
                                    false,
                                    "e4fb54329abdb193f30e7cac19052bf5",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(
                                        new Object[]{view, dialog},
                                        this,
                                        redirect,
                                        false,
                                        "e4fb54329abdb193f30e7cac19052bf5");
                                return;
                            }

                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show(fragmentManager, "lockedDialog");
        }
    }

    /**
     * Offers the same two layouts as showErrorDialog but with fixed title and content text.
     * Because no context is passed, the only guard is the destroyed-manager check.
     */
    public static void showPhoneNoBindDialog(FragmentManager fragmentManager) {
        ChangeQuickRedirect changeQuickRedirect = ErrorDialogProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{fragmentManager},
                null,
                changeQuickRedirect,
                true,
                "e08c7ed2a9208f1b31fbdffef2da4cb6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{fragmentManager},
                    null,
                    changeQuickRedirect,
                    true,
                    "e08c7ed2a9208f1b31fbdffef2da4cb6");
            return;
        }

        if (fragmentManager.isDestroyed()) {
            return;
        }

        // The hard-coded content tells the user to call merchant service to recover the password.
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            // Captured once at build time for the dial button below, as in showErrorDialog.
            final String servicePhone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
            new SimpleDialogFragment.Builder()
                    .setTitle("尚未绑定手机号")
                    .setContent("如需找回密码请致电商服")
                    .setLeftBtnText("取消")
                    .setRightBtnText("拨打电话")
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialog) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(
                                    new Object[]{view, dialog},
                                    this,
                                    redirect,
                                    false,
                                    "b847944cae956433045261a5eb556bc6",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(
                                        new Object[]{view, dialog},
                                        this,
                                        redirect,
                                        false,
                                        "b847944cae956433045261a5eb556bc6");
                                return;
                            }

                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialog) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(
                                    new Object[]{view, dialog},
                                    this,
                                    redirect,
                                    false,
                                    "6369c389cf41d40823f0cf59c401fb59",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(
                                        new Object[]{view, dialog},
                                        this,
                                        redirect,
                                        false,
                                        "6369c389cf41d40823f0cf59c401fb59");
                                return;
                            }

                            // Same dial-then-dismiss order as the locked dialog's call button.
                            AppUtils.startDialActivity(view.getContext(), servicePhone);
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show(fragmentManager, "noPhoneBindDialog");
        } else {
            // With no phone to offer, the content says the password cannot be recovered for now
            // because no phone is bound.
            new SimpleDialogFragment.Builder()
                    .setTitle("尚未绑定手机号")
                    .setContent("尚未绑定手机号,暂时无法找回密码")
                    .setRightBtnText("我知道了")
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialog) {

                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialog) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(
                                    new Object[]{view, dialog},
                                    this,
                                    redirect,
                                    false,
                                    "3cf50cec6184579de230456c119fe39c",
                                    4611686018427387904L)) {
                                PatchProxy.accessDispatch(
                                        new Object[]{view, dialog},
                                        this,
                                        redirect,
                                        false,
                                        "3cf50cec6184579de230456c119fe39c");
                                return;
                            }

                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show(fragmentManager, "noPhoneBindDialog");
        }
    }
}

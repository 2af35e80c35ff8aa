/*
 * Shows a confirmation dialog offering a voice call for the code, driven by the "mobile",
 * "content" and "forget_password" arguments. onCreateDialog copies these into fields, uses
 * forgetPassword to pick the title and the negative button label, and reports the show to
 * LoginAnalyticsReporter. The positive button runs onPositiveClick, which notifies callback. The
 * negative button forwards to negativeListener. Both buttons report a click. show falls back to a
 * manual add when the normal show throws. Both listeners are public fields that may be null, so
 * each is checked before it is used.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VoiceConfirmDialogFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from "forget_password" in onCreateDialog; it chooses the title, the negative button
     * label and the value passed with the click report.
     */
    public boolean forgetPassword;
    /**
     * Overwritten only when the arguments contain "mobile"; otherwise any value assigned directly
     * to the field is kept.
     */
    public String mobile;
    public ConfirmCallback callback;
    public DialogInterface.OnClickListener negativeListener;

    static {
        Paladin.record(-8795011989158921972L);
    }

    private void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    private void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // DialogFragment.show commits normally, and that throws once the activity state is saved;
        // any exception leads to a retry of the same add with commitAllowingStateLoss.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            FragmentTransaction tr = manager.beginTransaction();
            tr.add(this, tag);
            tr.commitAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must be set before the dialog is created, because getArguments() is
        // dereferenced here without a null check.
        if (getArguments().containsKey("mobile")) {
            mobile = getArguments().getString("mobile");
        }
        String content = null;
        if (getArguments().containsKey("content")) {
            content = getArguments().getString("content");
        }
        if (getArguments().containsKey("forget_password")) {
            forgetPassword = getArguments().getBoolean("forget_password", false);
        }
        if (TextUtils.isEmpty(mobile)) {
            dismissAllowingStateLoss();
        }
        String tip;
        // Throws if the fragment is no longer attached to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        if (forgetPassword) {
            builder.setTitle(R.string.passport_account_voice_code);
            tip = "";
        } else {
            builder.setTitle(R.string.passport_account_tip);
            tip = "";
            BabelLogger.addLog("");
        }
        // Reported once for each call to onCreateDialog, before any button is pressed.
        LoginAnalyticsReporter.reportRetryGetCodeDialogShow(tip);
        return builder.setMessage(content)
                .setPositiveButton(R.string.passport_voice_call_phone_now, (dialog, which) -> onPositiveClick(tip, dialog, which))
                .setNegativeButton(forgetPassword ? R.string.passport_unbind_not_used : R.string.passport_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative listener is optional; the analytics report below runs
                        // whether or not one is set.
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, which);
                        }
                        LoginAnalyticsReporter.reportRetryGetCodeDialogClick(tip, forgetPassword ? "" : "");
                    }
                })
                .create();
    }

    private void onPositiveClick(String tip, DialogInterface dialog, int which) {
        // When PatchProxy.isSupport reports a redirect, the click is handed to accessDispatch and
        // neither the callback nor the report below runs.
        if (PatchProxy.isSupport(new Object[]{tip, dialog, new Integer(which)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tip, dialog, new Integer(which)}, this, changeQuickRedirect, false, "");
            return;
        }
        // Without a callback the press only produces the analytics report.
        if (callback != null) {
            callback.onConfirm("");
        }
        LoginAnalyticsReporter.reportRetryGetCodeDialogClick(tip, "");
    }

    public interface ConfirmCallback {
        void onConfirm(String mobile);
    }

}

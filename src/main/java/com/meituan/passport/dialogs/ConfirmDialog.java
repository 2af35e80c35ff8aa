package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Passport confirm dialog: a title, a message, a confirm (positive) and a cancel (negative)
 * button, an optional secondary button (otherLoginText) and an optional close action. A pressed
 * button runs its listener and then dismisses the dialog. The builder's layout and style values
 * name the app's styled dialog layouts; the dialog shows the same texts and buttons in the alert
 * dialog layout, so they are kept with it only for the pages that read them.
 */
public class ConfirmDialog extends DialogFragment {

    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog recreated by the system has lost its builder (listeners cannot be saved), so it
        // shows no buttons and only closes.
        final Builder b = builder != null ? builder : Builder.create();
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(b.title)) {
            alert.setTitle(b.title);
        }
        String message = b.getMessage();
        if (!TextUtils.isEmpty(message)) {
            alert.setMessage(message);
        } else if (b.messageRes != 0) {
            alert.setMessage(b.messageRes);
        }
        String confirm = b.getConfirmText();
        if (!TextUtils.isEmpty(confirm)) {
            alert.setPositiveButton(confirm, (dialog, which) -> onButton(b.getConfirmListener()));
        }
        String cancel = b.getCancelText();
        if (!TextUtils.isEmpty(cancel)) {
            alert.setNegativeButton(cancel, (dialog, which) -> onButton(b.getCancelListener()));
        }
        if (!TextUtils.isEmpty(b.otherLoginText)) {
            alert.setNeutralButton(b.otherLoginText, (dialog, which) -> onButton(b.secondaryClickListener));
        }
        AlertDialog dialog = alert.create();
        if (b.showClose && b.closeListener != null) {
            dialog.setOnCancelListener(d -> b.closeListener.onClick(null));
        }
        return dialog;
    }

    private void onButton(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public static final class Builder {
        public String title;
        public String message;
        public String content;
        public int messageRes;
        public String confirmText;
        public String positiveText;
        public String cancelText;
        public String negativeText;
        public String otherLoginText;
        public View.OnClickListener confirmListener;
        public View.OnClickListener positiveListener;
        public View.OnClickListener cancelListener;
        public View.OnClickListener negativeListener;
        public View.OnClickListener secondaryClickListener;
        public View.OnClickListener closeListener;
        public boolean showClose;
        public boolean showCancel;
        public boolean showIcon;
        public boolean showDivider;
        public boolean autoDismiss;
        public boolean cancelable;
        public boolean useCustomLayout;
        public boolean mobileLogin;
        public int layoutId;
        public int layoutRes;
        public int dialogLayoutId;
        public int style;
        public int buttonStyle;
        public int dialogType;
        public int focusType;
        public int positionMode;
        public String pageType;
        public String operatorType;

        public static Builder create() {
            return new Builder();
        }

        String getMessage() {
            return !TextUtils.isEmpty(message) ? message : content;
        }

        String getConfirmText() {
            return !TextUtils.isEmpty(confirmText) ? confirmText : positiveText;
        }

        String getCancelText() {
            return !TextUtils.isEmpty(cancelText) ? cancelText : negativeText;
        }

        View.OnClickListener getConfirmListener() {
            return confirmListener != null ? confirmListener : positiveListener;
        }

        View.OnClickListener getCancelListener() {
            return cancelListener != null ? cancelListener : negativeListener;
        }

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}

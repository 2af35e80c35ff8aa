/*
 * Builds single-button AlertDialogs for a FragmentActivity. Each method first refuses a null or
 * finishing activity and empty message or button text, then differs in what the button does: it
 * dismisses the dialog, finishes the activity, or dismisses and notifies a DialogCallback. The
 * three show methods display the dialog themselves. buildCallbackDialog returns it unshown, so the
 * caller decides when it appears and must handle a null result when the guards fail.
 */
package com.meituan.android.scan.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

public final class DialogUtils {
    static {
        Paladin.record(6989508267638405603L);
    }

    /**
     * 信息对话框，点击文本时会 dismiss
     */
    public static void showMessageDialog(final FragmentActivity activity, String message, final String buttonText) {
        // Empty or null message and button text are rejected, so a dialog never appears with a
        // blank body or an unlabeled button.
        if (activity == null || activity.isFinishing()
                || TextUtils.isEmpty(message)
                || TextUtils.isEmpty(buttonText)) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 // Only closes the dialog, and the activity keeps running.
                 dialog.dismiss();
            }
        });
        // The activity state is checked again right before showing, so a dialog is never shown for
        // an activity that is already finishing.
        if (!activity.isFinishing()) builder.show();
    }

    /**
     * 信息对话框，点击文本时会 finish
     */
    private static void showFinishDialog(final FragmentActivity activity, String message, String buttonText) {
        if (activity == null || activity.isFinishing()
                || TextUtils.isEmpty(message)
                || TextUtils.isEmpty(buttonText)) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button ends the whole activity instead of just dismissing the dialog.
                activity.finish();
            }
        });
        // With cancel disabled, the back key cannot close the dialog, so the button, which
        // finishes the activity, is its only exit.
        builder.setCancelable(false);
        if (!activity.isFinishing()) builder.show();
    }

    private static void showCallbackDialog(final FragmentActivity activity, String message, final String buttonText,
            final DialogCallback callback) {
        if (activity == null || activity.isFinishing()
                || TextUtils.isEmpty(message)
                || TextUtils.isEmpty(buttonText)) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (null != callback) {
                            callback.onConfirm();
                        }
                    }
                }).create();
        //点击提示框外部不取消
        dialog.setCanceledOnTouchOutside(false);
        // With both outside touch and back key blocked, the positive button is the only way out,
        // so onConfirm always runs before the dialog goes away.
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
            if (null != callback) {
                // onDialogShown fires only when show() was actually called, never when the
                // activity was finishing.
                callback.onDialogShown();
            }

        }

    }

    public static AlertDialog buildCallbackDialog(final FragmentActivity activity, String message, final String buttonText,
                                                  final DialogCallback callback) {
        if (activity == null || activity.isFinishing()
                || TextUtils.isEmpty(message)
                || TextUtils.isEmpty(buttonText)) {
            // Callers must check for null, because nothing is built when the activity or texts are
            // invalid.
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No explicit dismiss is needed here, because an AlertDialog button click closes
                // the dialog after this listener returns.
                if (null != callback) {
                    callback.onConfirm();
                }
            }
        });

        // The dialog stays cancelable, so the back key or an outside touch reaches onCancel2,
        // while the positive button reports only onConfirm.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != callback) {
                    callback.onCancel2();
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    /**
     * The three hooks are confirm, cancel and shown. The shared show path calls onConfirm and
     * onDialogShown, and only buildCallbackDialog calls onCancel2.
     */
    public interface DialogCallback {
        void onConfirm();
        void onCancel2();
        void onDialogShown();
    }
}

/*
 * Creates, shows and dismisses ProgressDialog instances; callers keep the returned dialog and pass
 * it back for dismissal. Every dialog comes from createDialog, which ignores taps outside the
 * dialog. The show methods display the dialog at once, while create leaves showing to the caller.
 * The alias methods at the end only forward to showDialog, create or dismissDialog.
 */
package com.sankuai.wme.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 加载弹窗工具类
 *
 */

public class ProgressDialogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3526255762732746959L);
    }

    private static ProgressDialog createDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Taps outside the dialog never close it, but the back key does unless a caller turns
        // cancelable off afterwards.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 显示一个可取消的dialog
     */
    public static ProgressDialog showDialog(Context context, String message) {
        ProgressDialog dlg = createDialog(context);
        dlg.setCancelable(true);
        dlg.setMessage(message);
        dlg.show();
        return dlg;
    }

    /**
     * 显示一个不可取消的dialog
     *
     * @param dialogTips 加载提示语
     */
    private static ProgressDialog showNonCancelableDialog(Context context, String dialogTips) {
        ProgressDialog dlg = createDialog(context);
        // Turns off the back-key cancel that createDialog set, so the dialog closes only when it
        // is dismissed in code, for example through dismissDialog.
        dlg.setCancelable(false);
        dlg.setMessage(dialogTips);
        dlg.show();
        return dlg;
    }

    /**
     * 隐藏dialog
     *
     */
    public static void dismissDialog(ProgressDialog dialog) {
        try {
            // A null or already hidden dialog is left alone, so dismissing twice does nothing
            // more. Any exception from dismiss, such as after the dialog's window is gone, is
            // logged instead of thrown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    // ---- 调用方使用的其他名字 ----

    /**
     * 创建可取消的dialog，不显示
     */
    public static ProgressDialog create(Context context, String message) {
        // The message is set but show is not called, and the dialog can still be cancelled with
        // the back key.
        ProgressDialog dlg = createDialog(context);
        dlg.setMessage(message);
        return dlg;
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        return create(context, message);
    }

    public static ProgressDialog show(Context context, String message) {
        return showDialog(context, message);
    }

    public static ProgressDialog showProgress(Context context, String message) {
        return showDialog(context, message);
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return showDialog(context, message);
    }

    public static void dismiss(ProgressDialog dialog) {
        dismissDialog(dialog);
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        dismissDialog(dialog);
    }
}

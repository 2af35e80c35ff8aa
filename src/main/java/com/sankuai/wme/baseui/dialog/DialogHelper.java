package com.sankuai.wme.baseui.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

/**
 * DialogUtils under the names its callers use. Each group of overloads shows the same kind of
 * dialog: a resource title and message with one acknowledge button, a text title and message with
 * one button, or with two buttons (the first pair is the confirm button, as in DialogUtils).
 */
public final class DialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DialogHelper() {
    }

    /**
     * Not shown yet. Back cancels it, a touch outside does not.
     */
    public static CommonDialog createDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        CommonDialog dialog = new CommonDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Not shown yet. Confirming asks the server to stop GPRS printing through CloseGprsHelper;
     * listener gets onSuccess when this device takes new orders again, onError otherwise.
     */
    public static Dialog createCloseGprsDialog(String tip, final Context context, final com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener listener) {
        return new android.app.AlertDialog.Builder(context)
                .setMessage(tip)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.sankuai.wme.printer.api.CloseGprsHelper.closeGprsPrinter(com.sankuai.wme.utils.ObjectIdentity.identityOf(context), context, new com.sankuai.wme.orderapi.print.PrintCallback() {
                            @Override
                            public void onPrintStart() {
                                listener.onSuccess(null);
                            }

                            @Override
                            public void onPrintEnd() {
                                listener.onError(null);
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public static ProgressDialog createProgressDialog(Context context, String msg) {
        return DialogUtils.createProgressDialog(context, msg);
    }

    public static Dialog createViewDialog(Activity activity, View customView, View.OnClickListener listener) {
        return DialogUtils.createCustomViewDialog(activity, customView, listener);
    }

    // Resource title and message, one acknowledge button.

    public static void showDialog(Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        DialogUtils.showAlert(activity, title, msg, listener);
    }

    public static void showAlert(Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        DialogUtils.showAlert(activity, title, msg, listener);
    }

    public static void showMessageDialog(Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        DialogUtils.showAlert(activity, title, msg, listener);
    }

    public static void showConfirmDialog(Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        DialogUtils.showAlert(activity, title, msg, listener);
    }

    public static void a(Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        DialogUtils.showAlert(activity, title, msg, listener);
    }

    // Resource title and message, one styled button.

    public static void show(Activity activity, int title, int msg, DialogInterface.OnClickListener listener, int buttonTextColor, int buttonRes, Typeface typeface) {
        DialogUtils.showStyledAlert(activity, title, msg, listener, buttonTextColor, buttonRes, typeface);
    }

    public static void showDialog(Activity activity, int title, int msg, DialogInterface.OnClickListener listener, int buttonTextColor, int buttonRes, Typeface typeface) {
        DialogUtils.showStyledAlert(activity, title, msg, listener, buttonTextColor, buttonRes, typeface);
    }

    public static void showTipDialog(Activity activity, int title, int msg, DialogInterface.OnClickListener listener, int buttonTextColor, int buttonRes, Typeface typeface) {
        DialogUtils.showStyledAlert(activity, title, msg, listener, buttonTextColor, buttonRes, typeface);
    }

    // Text title and message, one button.

    public static WmAlertDialog show(Activity activity, String title, String message, String buttonStr, DialogInterface.OnClickListener listener) {
        return DialogUtils.showSimpleDialog(activity, title, message, buttonStr, listener);
    }

    public static WmAlertDialog showDialog(Activity activity, String title, String message, String buttonStr, DialogInterface.OnClickListener listener) {
        return DialogUtils.showSimpleDialog(activity, title, message, buttonStr, listener);
    }

    public static WmAlertDialog showAlert(Activity activity, String title, String message, String buttonStr, DialogInterface.OnClickListener listener) {
        return DialogUtils.showSimpleDialog(activity, title, message, buttonStr, listener);
    }

    public static WmAlertDialog showAlertDialog(Activity activity, String title, String message, String buttonStr, DialogInterface.OnClickListener listener) {
        return DialogUtils.showSimpleDialog(activity, title, message, buttonStr, listener);
    }

    public static WmAlertDialog showMessageDialog(Activity activity, String title, String message, String buttonStr, DialogInterface.OnClickListener listener) {
        return DialogUtils.showSimpleDialog(activity, title, message, buttonStr, listener);
    }

    // Text title and message, two buttons.

    public static WmAlertDialog show(Activity activity, String title, String message, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showTextDialog(activity, title, message, firstStr, firstListener, secondStr, secondListener);
    }

    public static WmAlertDialog showDialog(Activity activity, String title, String message, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showTextDialog(activity, title, message, firstStr, firstListener, secondStr, secondListener);
    }

    public static WmAlertDialog showConfirm(Activity activity, String title, String message, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showTextDialog(activity, title, message, firstStr, firstListener, secondStr, secondListener);
    }

    public static WmAlertDialog showConfirmDialog(Activity activity, String title, String message, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showTextDialog(activity, title, message, firstStr, firstListener, secondStr, secondListener);
    }

    // Resource title and message, two buttons; -1 leaves the title or message out.

    public static WmAlertDialog show(Activity activity, int title, int msg, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showResDialog(activity, title, msg, firstStr, firstListener, secondStr, secondListener);
    }

    public static WmAlertDialog showDialog(Activity activity, int title, int msg, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showResDialog(activity, title, msg, firstStr, firstListener, secondStr, secondListener);
    }

    public static WmAlertDialog showConfirmDialog(Activity activity, int title, int msg, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showResDialog(activity, title, msg, firstStr, firstListener, secondStr, secondListener);
    }

    /**
     * Queued with AlertManager under the given priority (e.g. AlertManager.PRIORITY_URGENT).
     */
    public static WmAlertDialog showDialog(Activity activity, int priority, String title, String message, String firstStr, DialogInterface.OnClickListener firstListener, String secondStr, DialogInterface.OnClickListener secondListener) {
        return DialogUtils.showDialog(activity, priority, title, message, firstStr, firstListener, secondStr, secondListener);
    }
}

/*
 * Static helpers that build and show the app's dialogs. The text-based entry points share one
 * path: showResDialog turns resource ids into strings and calls showTextDialog, showSimpleDialog
 * calls showTextDialog without a positive button, and showTextDialog calls showDialog with
 * priority -1. showDialog gets a bare dialog from createDialog, adds only the non-empty parts and
 * shows it. The other helpers build progress dialogs, fixed-button alerts and ShapeViewDialog
 * dialogs directly. Each method with a PatchProxy guard first hands the call to a registered
 * ChangeQuickRedirect when isSupport says so, and returns that result instead.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.dialog.ShapeViewDialog;

public final class DialogUtils {
    /**
     * Same value as the -1 that showResDialog and showStyledAlert compare against inline to mean
     * no resource was given.
     */
    public static final int NONE = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7613744136983662276L);
    }

    public static WmAlertDialog createDialog(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect for this method is registered, it replaces the body and its result is
        // returned; the same guard opens the other patched methods here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f230c70b01bfbbabe93314577afd66cd", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f230c70b01bfbbabe93314577afd66cd");
        }
        // showDialog checks the activity before calling here, so on that path the result is
        // non-null.
        if (activity == null) {
            return null;
        }
        WmAlertDialog alertDialog = new WmAlertDialog.Builder(activity).create();
        // Touches outside the dialog do not cancel it, but it stays cancelable in other ways, such
        // as the back key.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        return alertDialog;
    }

    public static WmAlertDialog showDialog(Activity activity, int layoutId, String title, String message, String negativeStr, DialogInterface.OnClickListener negativeListener, String positiveStr, DialogInterface.OnClickListener positiveListener) {
        Object[] objArr = {activity, Integer.valueOf(layoutId), title, message, negativeStr, negativeListener, positiveStr, positiveListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77b6933751875518991eaca633aa26c4", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77b6933751875518991eaca633aa26c4");
        } else if (activity == null || activity.isFinishing()) {
            return null;
        } else {
            WmAlertDialog alertDialog = createDialog(activity);
            // Each part is added only when its string is non-empty. Null and "" both skip it, so
            // passing "" as a button label leaves that button out.
            if (!TextUtils.isEmpty(title)) {
                alertDialog.setTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                alertDialog.setMessage(message);
            }
            if (!TextUtils.isEmpty(negativeStr)) {
                alertDialog.setNegativeButton(negativeStr, negativeListener);
            }
            if (!TextUtils.isEmpty(positiveStr)) {
                alertDialog.setPositiveButton(positiveStr, positiveListener);
            }
            if (!(activity == null || activity.isFinishing())) {
                // A layoutId of 0 or more is an AlertManager priority (e.g. 12000), and the dialog
                // waits its turn there. -1, as passed by showTextDialog, shows it at once.
                if (layoutId >= 0) {
                    alertDialog.showWhenAvailable(layoutId);
                } else {
                    alertDialog.show();
                }
            }
            // The dialog is returned whether it was shown now or passed to showWhenAvailable, so
            // the caller can still dismiss or configure it.
            return alertDialog;
        }
    }

    public static WmAlertDialog showTextDialog(Activity activity, String title, String message, String negativeStr, DialogInterface.OnClickListener negativeListener, String positiveStr, DialogInterface.OnClickListener positiveListener) {
        Object[] objArr = {activity, title, message, negativeStr, negativeListener, positiveStr, positiveListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eceeb7442025bdfd4e7ce01735cf3052", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eceeb7442025bdfd4e7ce01735cf3052");
        }
        return showDialog(activity, -1, title, message, negativeStr, negativeListener, positiveStr, positiveListener);
    }

    // 展示dialog对话框
    public static WmAlertDialog showResDialog(Activity activity, int titleResId, int msgResId, String negativeStr, DialogInterface.OnClickListener negativeListener, String positiveStr, DialogInterface.OnClickListener positiveListener) {
        Object[] objArr = {activity, Integer.valueOf(titleResId), Integer.valueOf(msgResId), negativeStr, negativeListener, positiveStr, positiveListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cc6adb209f452d32539de4c3f2389e70", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cc6adb209f452d32539de4c3f2389e70");
        }
        // An id of -1 means no text: it becomes "", which showDialog then skips. Any other id is
        // read from the activity's resources here, so the activity must be non-null before
        // showDialog's own check runs. For example, titleResId -1 with a real message id gives a
        // dialog that shows only the message.
        String title = -1 != titleResId ? activity.getResources().getString(titleResId) : "";
        String message = -1 != msgResId ? activity.getResources().getString(msgResId) : "";
        return showTextDialog(activity, title, message, negativeStr, negativeListener, positiveStr, positiveListener);
    }

    public static WmAlertDialog showSimpleDialog(Activity activity, String title, String message, String negativeStr, DialogInterface.OnClickListener negativeListener) {
        Object[] objArr = {activity, title, message, negativeStr, negativeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5bb1cfde7a3d3fee47c5dc15ee5d35c0", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5bb1cfde7a3d3fee47c5dc15ee5d35c0");
        }
        // An empty positive label drops the positive button, leaving the negative button as the
        // only one.
        return showTextDialog(activity, title, message, negativeStr, negativeListener, "", null);
    }

    /**
     * Built but not shown. Outside touches do not cancel it, while other cancels such as back
     * still do, as in createDialog.
     */
    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(msg);
        return progressDialog;
    }

    /**
     * Builds a non-cancelable alert with one button, labelled R.string.known, that runs listener.
     * The dialog is shown here and is not returned.
     */
    public static void showAlert(@NonNull Activity activity, @StringRes int title, @StringRes int msg, DialogInterface.OnClickListener listener) {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setTitleRes(title);
        builder.setMessageRes(msg);
        builder.setNegativeButtonRes(R.string.known, listener);
        builder.setCancelable(false);
        builder.create().show();
    }

    public static void showStyledAlert(@NonNull Activity activity, @StringRes int title, @StringRes int msg, DialogInterface.OnClickListener listener, @ColorInt int buttonTextColor, @StringRes int buttonRes, Typeface typeface) {
        Object[] objArr = {activity, Integer.valueOf(title), Integer.valueOf(msg), listener, Integer.valueOf(buttonTextColor), Integer.valueOf(buttonRes), typeface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "26321153d824c68f8b73414023371a79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "26321153d824c68f8b73414023371a79");
            return;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        // A title id of -1 leaves the title unset; the message is always set from msg.
        if (title != -1) {
            builder.setTitleRes(title);
        }
        builder.setMessageRes(msg);
        // The single button takes buttonRes as its label and listener as its action.
        builder.setNegativeButtonRes(buttonRes, listener);
        builder.setCancelable(false);
        WmAlertDialog dialog = builder.create();
        dialog.show();
        // Styling happens after show(). If getButton(-1) returns null nothing is styled, and a
        // null typeface keeps the button's current one.
        Button btn = dialog.getButton(-1);
        if (btn != null) {
            btn.setTextColor(buttonTextColor);
            if (typeface != null) {
                btn.setTypeface(typeface);
            }
        }
    }

    /**
     * Returns an unshown ShapeViewDialog holding customView, or null when the activity is null or
     * finishing. A null listener keeps the dialog's own closeListener value.
     */
    public static Dialog createCustomViewDialog(Activity activity, View customView, View.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ShapeViewDialog shapeViewDialog = new ShapeViewDialog(activity);
        shapeViewDialog.customView = customView;
        if (listener != null) {
            shapeViewDialog.closeListener = listener;
        }
        return shapeViewDialog;
    }

    /**
     * Like createCustomViewDialog, but the dialog's content comes from a layout resource instead
     * of a view.
     */
    private static Dialog createLayoutDialog(Activity activity, @LayoutRes int layout) {
        Object[] objArr = {activity, Integer.valueOf(layout)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "67e2a33c01b57b832f19e2cf2ae6b62c", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "67e2a33c01b57b832f19e2cf2ae6b62c");
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ShapeViewDialog shapeViewDialog = new ShapeViewDialog(activity);
        shapeViewDialog.contentLayoutRes = layout;
        return shapeViewDialog;
    }
}

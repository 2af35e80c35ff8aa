/*
 * Static helpers that build and show WmAlertDialog instances for an Activity. Every show method
 * ends in showDialog. showDialog creates the dialog with createDialog(Activity), sets only the
 * non-empty title, message and button texts, and shows the dialog unless the activity is
 * finishing. The resource-id variants first turn each id into text, with -1 meaning none, so that
 * text is empty and gets skipped. Several methods first ask PatchProxy for an installed
 * replacement and, if one is found, return its result instead of running their own body.
 */
package com.sankuai.meituan.retail.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public class DialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8291955354649959432L);
    }

    /**
     * Returns null for a null activity. The dialog ignores touches outside it but stays
     * cancelable, and it is not shown here.
     */
    public static WmAlertDialog createDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        WmAlertDialog dialog = new WmAlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Does the same setup for any Context. Calls that pass an Activity, like the one in
     * showDialog, bind to the public overload because it is the more specific match.
     */
    private static WmAlertDialog createDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "");
        }
        if (context == null) {
            return null;
        }
        WmAlertDialog dialog = new WmAlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    @Deprecated
    public static WmAlertDialog showDialog(Activity activity,
                                           String title,
                                           String message,
                                           String negText,
                                           DialogInterface.OnClickListener negBtnOnClick,
                                           String posText,
                                           DialogInterface.OnClickListener posBtnOnClick) {
        if (activity == null) {
            return null;
        }

        WmAlertDialog dialog = createDialog(activity);

        // TextUtils.isEmpty is true for null and for an empty string, so each part is set only
        // when it has text. For example, title "T" with a null message gives a titled dialog with
        // no message.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }

        // A button is added only when its text is non-empty, and its listener is passed as is,
        // even if null. For example, negText "" and posText "OK" give a single positive button.
        if (!TextUtils.isEmpty(negText)) {
            dialog.setNegativeButton(negText, negBtnOnClick);
        }

        if (!TextUtils.isEmpty(posText)) {
            dialog.setPositiveButton(posText, posBtnOnClick);
        }

        // A finishing activity gets no show call, but the built dialog is still returned, so a
        // non-null result may not be visible.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Deprecated
    public static WmAlertDialog showDialogWithResTitles(Activity activity,
                                                        int titleId, int msgId,
                                                        String negText,
                                                        DialogInterface.OnClickListener negBtnOnClick,
                                                        String posText,
                                                        DialogInterface.OnClickListener posBtnOnClick) {
        // An id of -1 becomes an empty string that showDialog leaves out. Any other id is looked
        // up on activity before showDialog's null check, so activity must be non-null unless both
        // ids are -1.
        String title = -1 == titleId ? "" : activity.getResources().getString(titleId);
        String msg = -1 == msgId?  "" : activity.getResources().getString(msgId);
        return showDialog(activity, title, msg, negText, negBtnOnClick, posText, posBtnOnClick);
    }

    /**
     * Resolves all four ids the way showDialogWithResTitles does. For example, titleId -1 and
     * negId -1 with real msgId and posId give a dialog with only a message and a positive button.
     */
    public static WmAlertDialog showDialogWithResIds(Activity activity,
                                                     int titleId, int msgId,
                                                     int negId,
                                                     DialogInterface.OnClickListener negBtnOnClick,
                                                     int posId,
                                                     DialogInterface.OnClickListener posBtnOnClick) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(titleId), new Integer(msgId), new Integer(negId), negBtnOnClick, new Integer(posId), posBtnOnClick}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(new Object[]{activity, new Integer(titleId), new Integer(msgId), new Integer(negId), negBtnOnClick, new Integer(posId), posBtnOnClick}, null, changeQuickRedirect, true, "");
        }
        String title = -1 == titleId ? "" : activity.getResources().getString(titleId);
        String msg = -1 == msgId?  "" : activity.getResources().getString(msgId);
        String negText = -1 == negId ? "" : activity.getResources().getString(negId);
        String posText = -1 == posId ? "" : activity.getResources().getString(posId);
        return showDialog(activity, title, msg, negText, negBtnOnClick, posText, posBtnOnClick);
    }

    @Deprecated
    public static WmAlertDialog showSimpleDialog(Activity activity, String title, String message) {
        if (PatchProxy.isSupport(new Object[]{activity, title, message}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(new Object[]{activity, title, message}, null, changeQuickRedirect, true, "");
        }
        // Empty button texts mean showDialog adds no buttons.
        return showDialog(activity, title, message, "", null, "", null);
    }


    @Deprecated
    private static WmAlertDialog showSimpleDialogWithResIds(Activity activity, int titleResId, int messageResId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(titleResId), new Integer(messageResId)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(new Object[]{activity, new Integer(titleResId), new Integer(messageResId)}, null, changeQuickRedirect, true, "");
        }
        // title和message都可为空（资源 id 为 -1 时）
        String title = -1 == titleResId ? "" : activity.getResources().getString(titleResId);
        String message = -1 == messageResId ? "" : activity.getResources().getString(messageResId);
        return showSimpleDialog(activity, title, message);
    }

    @Deprecated
    private static WmAlertDialog showDialogWithButton(Activity activity, String title, String message, String negText, DialogInterface.OnClickListener negBtnOnClick) {
        // An empty positive text leaves only the negative button.
        return showDialog(activity, title, message, negText, negBtnOnClick, "", null);
    }
}

/*
 * Builds alert dialogs with WmAlertDialog.Builder. The two show methods differ only in taking
 * plain text or string resources: both add one positive button labelled R.string.retail_known that
 * calls the caller's listener, make the dialog non-cancelable so the button is the way to close
 * it, and show it at once. createConfirmDialog instead returns an unshown dialog with a positive
 * and a negative button and no listeners.
 */
package com.sankuai.meituan.retail.health.poster.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public final class PosterDialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PosterDialogUtils() {
    }

    static {
        Paladin.record(-7947926079224969871L);
    }

    /**
     * Plain-text counterpart of showDialog; title and message are passed to the builder as given.
     */
    private static void showDialogWithMessage(@NonNull Activity context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        Object[] objArr = {context, title, message, onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "094a5844a9947d4f377adbe67b3f3734", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "094a5844a9947d4f377adbe67b3f3734");
            return;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButtonRes(R.string.retail_known, onClickListener);
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to call show().
     */
    private static WmAlertDialog createConfirmDialog(Activity context, String title, String message) {
        return new WmAlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("\u786e\u8ba4", null).setNegativeButton("", null).create();
    }

    /**
     * title and message are string resource ids resolved by the builder, not literal text.
     */
    public static void showDialog(@NonNull Activity context, @StringRes int title, @StringRes int message, DialogInterface.OnClickListener onClickListener) {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        builder.setTitleRes(title);
        builder.setMessageRes(message);
        builder.setPositiveButtonRes(R.string.retail_known, onClickListener);
        builder.setCancelable(false);
        builder.create().show();
    }
}

/*
 * Builds and shows ProgressDialog instances that carry a message, in either a cancelable or a
 * blocking form, and closes them again. Both show methods share createDialog, which makes sure a
 * touch outside the dialog never closes it. Each show method then sets its own back-key cancel
 * flag, sets the message and calls show() before returning the dialog. The caller keeps the
 * returned instance so it can dismiss the dialog later.
 */
package com.sankuai.meituan.retail.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public final class ProgressDialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3573270426218253266L);
    }

    /**
     * Starts as cancelable, but both callers in this class overwrite that flag, so only the
     * outside-touch setting carries through.
     */
    private static ProgressDialog createDialog(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "b3f80f182c78c3392fa2f915ee872bdd", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "b3f80f182c78c3392fa2f915ee872bdd");
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        return progressDialog;
    }

    /**
     * The back key can cancel this dialog, while outside touches still cannot.
     */
    private static ProgressDialog showCancelableDialog(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "77ed487d5e429f677267f9912d8c496f", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "77ed487d5e429f677267f9912d8c496f");
        }
        ProgressDialog dialog = createDialog(context);
        dialog.setCancelable(true);
        dialog.setMessage(str);
        dialog.show();
        return dialog;
    }

    /**
     * setCancelable(false) blocks the back key as well as outside touches, so the dialog stays
     * until code dismisses the returned instance.
     */
    public static ProgressDialog showDialog(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "353c665002c701d51735c8555fb3b49e", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "353c665002c701d51735c8555fb3b49e");
        }
        ProgressDialog dialog = createDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(str);
        dialog.show();
        return dialog;
    }

    /**
     * Accepts null and dialogs that are no longer showing. An exception thrown by dismiss is
     * reported through AppLogger.reportException instead of being propagated to the caller.
     */
    private static void dismissDialog(ProgressDialog progressDialog) {
        Object[] objArr = {progressDialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "832acc5a285300aea5dd3af260ef9b14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "832acc5a285300aea5dd3af260ef9b14");
            return;
        }
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            AppLogger.reportException(e);
        }
    }
}

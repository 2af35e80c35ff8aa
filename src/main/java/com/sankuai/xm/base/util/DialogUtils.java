package com.sankuai.xm.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and dismisses dialogs without failing when the dialog is null or its activity is already
 * finishing.
 */
public class DialogUtils {

    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = getActivity(dialog.getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity activity = getActivity(dialog.getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

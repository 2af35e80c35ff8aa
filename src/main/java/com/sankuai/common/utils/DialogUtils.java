package com.sankuai.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialog helpers.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows and returns a progress dialog (see ProgressDialog.show).
     */
    public static ProgressDialog showProgressDialog(Context context, CharSequence title, CharSequence message,
                                                    boolean indeterminate, boolean cancelable) {
        return ProgressDialog.show(context, title, message, indeterminate, cancelable);
    }
}

package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;

import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Dialogs that a resume step shows for a server error that is to be told to the user, e.g.
 * 101308 and 101310 in recommend login: the server's message with one button that closes it.
 */
public final class ResumeDialogs {
    private ResumeDialogs() {
    }

    /** Shows message for the error code; buttonStyle is the dialog's button layout. */
    public static void show(FragmentActivity activity, int code, String message, int buttonStyle) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
        builder.message = message;
        builder.confirmText = Utils.getString(activity, R.string.passport_confirm);
        builder.buttonStyle = buttonStyle;
        builder.build().show(activity.getSupportFragmentManager(), "ResumeDialogs." + code);
    }
}

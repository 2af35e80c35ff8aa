package com.sankuai.xm.imui.session.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

/**
 * An alert dialog that is not shown, instead of crashing, when its activity is finishing or its
 * window is gone.
 */
public class SafeDialog extends AlertDialog {

    protected SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (!canShow(getContext())) {
            return;
        }
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity's window went away meanwhile
        }
    }

    static boolean canShow(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return !((Activity) context).isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * Shows the dialog unless its activity is finishing.
         */
        @Override
        public AlertDialog show() {
            AlertDialog dialog = create();
            if (canShow(getContext())) {
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    // the activity's window went away meanwhile
                }
            }
            return dialog;
        }
    }
}

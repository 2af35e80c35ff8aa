/*
 * A deprecated ProgressDialog whose show and dismiss go through BadTokenHelper.showDialogSafely
 * with the stored context. Inside the helper's Runnable, any Exception from the platform call is
 * caught and logged under TAG, so callers never see it.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

@Deprecated
public final class SafeProgressDialog extends ProgressDialog {
    static {
        Paladin.record(-5818249653995227175L);
    }

    /**
     * Log tag used for every swallowed show or dismiss exception.
     */
    public static final String TAG = "BaseProgressDialog";
    public Context mContext;

    private SafeProgressDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * The public way to create one; it stores the context that show and dismiss hand to
     * BadTokenHelper.
     */
    public SafeProgressDialog(Context correctContext) {
        super(correctContext);
        mContext = correctContext;
    }

    @Override
    public final void show() {
        BadTokenHelper.showDialogSafely(mContext, new Runnable() {
            @Override
            public final void run() {
                // Any Exception from the platform show is logged and not rethrown, so a failed
                // show just leaves the dialog hidden.
                try {
                    SafeProgressDialog.super.show();
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }, 1);
    }


    @Override
    public final void dismiss() {
        BadTokenHelper.showDialogSafely(mContext, new Runnable() {
            @Override
            public final void run() {
                // Dismiss failures are likewise logged and dropped, so the caller cannot tell
                // whether the dialog actually closed.
                try {
                    SafeProgressDialog.super.dismiss();
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }, 2);
    }
}

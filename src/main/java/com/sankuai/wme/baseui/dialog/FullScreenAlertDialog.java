/*
 * An AlertDialog whose show and dismiss hand the platform call, wrapped in a Runnable, to
 * BadTokenHelper.showDialogSafely together with the constructor's context. Show and dismiss pass
 * different trailing int arguments. A private helper sets the window to a transparent, full-size
 * layout anchored at the bottom.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;

/**
 * Description: 全屏幕Dialog
 */
public class FullScreenAlertDialog extends AlertDialog {
    static {
        Paladin.record(-3359745379199911080L);
    }

    /**
     * The constructor's context, handed to BadTokenHelper on every show and dismiss.
     */
    public Context mContext;

    public FullScreenAlertDialog(final Context context, final int i) {
        super(context, i);
        mContext = context;
    }

    public FullScreenAlertDialog(final Context context, final boolean b, final DialogInterface.OnCancelListener onCancelListener) {
        super(context, b, onCancelListener);
        mContext = context;
    }

    private FullScreenAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void show() {
        // The platform show runs only inside this Runnable, so BadTokenHelper decides whether and
        // when it happens.
        BadTokenHelper.showDialogSafely(mContext, new Runnable() {
            @Override
            public final void run() {
                FullScreenAlertDialog.super.show();
            }
        }, 1);
    }

    @Override
    public void dismiss() {
        BadTokenHelper.showDialogSafely(mContext, new Runnable() {
            @Override
            public final void run() {
                FullScreenAlertDialog.super.dismiss();
            }
        }, 2);
    }

    /**
     * Falls back to fresh LayoutParams when the window returns none, then sets bottom and
     * vertical-center gravity with MATCH_PARENT in both directions before writing the params back.
     */
    private void applyFullScreenLayout() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) {
                params = new WindowManager.LayoutParams();
            }
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

}

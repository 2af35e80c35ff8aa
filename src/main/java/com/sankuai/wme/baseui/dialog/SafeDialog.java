/*
 * A Dialog whose show and dismiss wrap the platform call in a Runnable and pass it to
 * BadTokenHelper.showDialogSafely, along with the context stored by whichever constructor was
 * used.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

public class SafeDialog extends Dialog {

    static {
        Paladin.record(6524291020370408894L);
    }

    /**
     * Every constructor assigns it, so show and dismiss always pass the construction context.
     */
    public Context mContext;

    public SafeDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public SafeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private SafeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        // The actual display happens only if BadTokenHelper runs this Runnable.
        BadTokenHelper.showDialogSafely(mContext, new Runnable() {
            @Override
            public final void run() {
                SafeDialog.super.show();
            }
        }, 1);
    }


    @Override
    public void dismiss() {
        // Goes through the same helper as show, with a different trailing argument.
        BadTokenHelper.showDialogSafely(mContext, new Runnable() {
            @Override
            public final void run() {
                SafeDialog.super.dismiss();
            }
        }, 2);
    }
}

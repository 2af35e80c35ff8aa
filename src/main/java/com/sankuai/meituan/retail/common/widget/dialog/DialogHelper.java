/*
 * Wraps a Context for dialog work; its only constructor is private, keeps the given context and
 * creates an AlertDialog.Builder that is not stored.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    static {
        Paladin.record(6671995727847525037L);
    }

    private DialogHelper(Context context) {
        this.context = context;
        new AlertDialog.Builder(context);
    }

}

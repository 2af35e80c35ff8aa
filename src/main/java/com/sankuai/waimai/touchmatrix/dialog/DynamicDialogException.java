/*
 * Checked exception carrying only a message; with no constructor taking a cause, a wrapped
 * failure's stack trace is not chained.
 */
package com.sankuai.waimai.touchmatrix.dialog;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DynamicDialogException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicDialogException(String str) {
        super(str);
    }

    static {
        Paladin.record(8462895811737374391L);
    }
}

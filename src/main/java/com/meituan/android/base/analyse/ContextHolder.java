/*
 * Wraps a Context in a public field. The constructor is private, so only code inside this class
 * can create an instance.
 */
package com.meituan.android.base.analyse;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContextHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5173645081996502841L);
    }

    public Context context;

    private ContextHolder(Context context) {
        this.context = context;
    }
}

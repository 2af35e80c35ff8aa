/*
 * Marks an operation on a native view that does not exist; with only the message constructor,
 * getView always returns null.
 */
package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 视图不存在异常
 */
public class NoSuchNativeViewException extends IllegalViewOperationException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7856305864804904713L);
    }

    public NoSuchNativeViewException(String message) {
        super(message);
    }
}

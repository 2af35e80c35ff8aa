/*
 * Unchecked exception carrying only a message, so callers need not declare it, and this
 * constructor gives no way to attach a cause.
 */
package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AssertionException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1347391424037539911L);
    }

    public AssertionException(String message) {
        super(message);
    }
}

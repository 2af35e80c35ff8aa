/*
 * Unchecked wrapper around a cause; its message comes from cause.toString(), or is null if the
 * cause is null.
 */
package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class UIViewOperationQueueException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2018821411528224536L);
    }

    public UIViewOperationQueueException(Throwable cause) {
        super(cause);
    }
}

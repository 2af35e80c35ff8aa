/*
 * An unchecked exception that only wraps a cause, so callers need not declare it. Its message
 * comes from the cause.
 */
package com.meituan.msc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class UIViewOperationQueueException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8569786029236711067L);
    }

    public UIViewOperationQueueException(Throwable cause) {
        super(cause);
    }
}

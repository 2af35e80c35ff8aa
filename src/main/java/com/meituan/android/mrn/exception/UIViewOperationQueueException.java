/*
 * Unchecked exception that wraps a cause raised while working through the UI view operation queue.
 */
package com.meituan.android.mrn.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * UIViewOperationQueue异常
 */
public class UIViewOperationQueueException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6792268489199772830L);
    }

    /**
     * Only a cause is taken, so the message is derived from it by RuntimeException.
     */
    public UIViewOperationQueueException(Throwable cause) {
        super(cause);
    }
}

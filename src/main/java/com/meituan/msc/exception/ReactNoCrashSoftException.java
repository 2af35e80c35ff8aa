/*
 * Unchecked exception whose constructors pass a message, a cause, or both straight to
 * RuntimeException. Because it is a RuntimeException, it can be thrown without a throws clause.
 */
package com.meituan.msc.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ReactNoCrashSoftException extends RuntimeException {

    static {
        Paladin.record(4280136450591426762L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReactNoCrashSoftException(String message) {
        super(message);
    }

    public ReactNoCrashSoftException(Throwable cause) {
        super(cause);
    }

    public ReactNoCrashSoftException(String message, Throwable cause) {
        super(message, cause);
    }
}

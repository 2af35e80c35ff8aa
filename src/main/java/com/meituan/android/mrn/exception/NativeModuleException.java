/*
 * Unchecked exception for native module failures that keeps both a message and the underlying
 * cause.
 */
package com.meituan.android.mrn.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NativeModuleException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1015699225145296879L);
    }

    /**
     * Both arguments go straight to RuntimeException.
     */
    public NativeModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}

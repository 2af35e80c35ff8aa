/*
 * Unchecked exception for module holder failures that keeps both a message and the underlying
 * cause.
 */
package com.meituan.android.mrn.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ModuleHolderException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1709974858006910851L);
    }

    /**
     * Both arguments go straight to RuntimeException.
     */
    public ModuleHolderException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.meituan.android.recce.exception;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A {@link RuntimeException} that will be thrown when some error occurs under javascript context.
 */
public class JSApplicationCausedNativeException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8123056857132740458L);
    }

    public JSApplicationCausedNativeException(String message) {
        super(message);
    }

    /**
     * Message and cause may both be null. Subclasses chain an underlying failure through this
     * constructor.
     */
    public JSApplicationCausedNativeException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception carrying only a message; nothing here retries, so any retry must be done by
 * whoever catches it.
 */
package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetryableMountingLayerException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8911478432263286232L);
    }

    public RetryableMountingLayerException(String message) {
        super(message);
    }
}

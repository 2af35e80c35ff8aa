/*
 * Unchecked exception carrying only a message string, passed straight to RuntimeException, so
 * callers need not declare or catch it.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class InternalException extends RuntimeException {

    public static ChangeQuickRedirect changeQuickRedirect;

    public InternalException(String message) {
        super(message);
    }

    static {
        Paladin.record(-3943485250342112488L);
    }
}

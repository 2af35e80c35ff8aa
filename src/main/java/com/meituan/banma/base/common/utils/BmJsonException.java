/*
 * A checked exception for JSON handling, built from either a message or a cause; callers must
 * catch or declare it, unlike the unchecked JsonException.
 */
package com.meituan.banma.base.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BmJsonException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(674880603058588585L);
    }

    public BmJsonException(String message) {
        super(message);
    }

    public BmJsonException(Throwable cause) {
        super(cause);
    }
}

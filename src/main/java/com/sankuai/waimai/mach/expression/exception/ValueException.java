/*
 * Unchecked exception for value failures, offering a message-only constructor and one that also
 * keeps the underlying error as the cause.
 */
package com.sankuai.waimai.mach.expression.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ValueException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("adb3d5b21d40be21835feb71656c2608");
    }

    public ValueException(String message) {
        super(message);
    }

    public ValueException(String message, Throwable cause) {
        super(message, cause);
    }
}

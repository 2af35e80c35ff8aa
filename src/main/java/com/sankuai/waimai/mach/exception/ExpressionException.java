/*
 * Unchecked exception that wraps an underlying error in an expression failure; its one constructor
 * requires a message and the cause.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ExpressionException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("222677560d49961c0aee77f210bea494");
    }

    public ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception for resolve failures, built either from a message alone or from a message
 * plus the error it wraps, which getCause() then returns.
 */
package com.sankuai.waimai.mach.expression.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ResolveException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("b00acf5d5b7d533114f2605d12c1194b");
    }

    /**
     * 在Resolve过程中发生的异常
     *
     * @param message 错误信息
     */
    public ResolveException(String message) {
        super(message);
    }

    public ResolveException(String message, Throwable cause) {
        super(message, cause);
    }

}

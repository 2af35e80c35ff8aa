/*
 * Unchecked exception for failures while optimising layout, with two constructors: a message alone
 * when raised fresh, or a message plus the error it wraps.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class OptimizeLayoutException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9c0084e56ec48653639e500cde939456");
    }

    public OptimizeLayoutException(String message) {
        super(message);
    }

    public OptimizeLayoutException(String message, Throwable cause) {
        super(message, cause);
    }
}

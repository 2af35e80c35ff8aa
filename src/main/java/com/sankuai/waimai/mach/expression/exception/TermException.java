/*
 * Unchecked exception for a bad term inside an expression, built from a message alone or from a
 * message plus the wrapped error kept as its cause.
 */
package com.sankuai.waimai.mach.expression.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class TermException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("71cb6cbf3e1fa27c5fe3cecb05013ed6");
    }

    /**
     * 解析到Expression里的运算元素时异常
     *
     * @param message 错误信息
     */
    public TermException(String message) {
        super(message);
    }

    public TermException(String message, Throwable cause) {
        super(message, cause);
    }
}

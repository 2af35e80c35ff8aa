/*
 * Unchecked exception for failures while splitting an expression into tokens, built from a message
 * alone or from a message plus the wrapped cause.
 */
package com.sankuai.waimai.mach.expression.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class TokenException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d109fba4a30fccc74997478afab5e1dc");
    }

    /**
     * 当分割expression成token时异常
     *
     * @param message 错误信息
     */
    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception with a single message-only constructor, so it carries no cause and callers
 * need not declare it when evaluation fails.
 */
package com.sankuai.waimai.mach.expression.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class EvaluateException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("13c91521f7864d976d116f3e806c5d45");
    }

    /**
     * 执行Evaluate时抛出
     *
     * @param message 错误信息
     */
    public EvaluateException(String message) {
        super(message);
    }
}

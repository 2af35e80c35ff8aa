/*
 * Unchecked exception for a failure while building the view tree; its single constructor always
 * keeps the underlying error as the cause, so callers need not declare it.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class CreateViewTreeException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4e0b39abd1393c65c0293ed5bb5fc2a1");
    }

    /**
     * 在生成视图树过程中发生的异常
     * @param message 错误信息
     */
    public CreateViewTreeException(String message, Throwable cause) {
        super(message, cause);
    }
}

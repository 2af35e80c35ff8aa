/*
 * Unchecked exception carrying only a message, with no constructor that accepts a cause, so it
 * suits errors raised fresh rather than wrapping another one.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class UnknownElementTagException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d0bd6159c7412ff475090f7bfd0aa248");
    }

    /**
     * 解析模板时遇到不认识的标签抛出
     * @param message 错误信息
     */
    public UnknownElementTagException(String message) {
        super(message);
    }
}

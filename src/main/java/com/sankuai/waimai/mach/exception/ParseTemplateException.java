/*
 * Unchecked exception that wraps an error met while parsing a template; its single constructor
 * takes a message and that cause.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ParseTemplateException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("498f6d1c8cc3982c244396efdfd3574c");
    }

    public ParseTemplateException(String message, Throwable cause){
        super(message, cause);
    }
}

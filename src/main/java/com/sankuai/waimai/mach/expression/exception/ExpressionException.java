/*
 * An unchecked exception for expression evaluation that carries an integer errorCode along with
 * the message and an optional cause; ErrorCode holds the codes 1 to 5.
 */
package com.sankuai.waimai.mach.expression.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 表达式求值用的异常，扩展runtimeException
 *
 */
public class ExpressionException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable. Both constructors set it, and nothing here checks that it is one of the
     * ErrorCode values.
     */
    public int errorCode;

    static {
        b.a("08601bab12f3df2093508cefa5ef1cc0");
    }

    public ExpressionException(String errorMessage, int errorCode){
        super(errorMessage);
        this.errorCode = errorCode;
    }

    /**
     * Keeps the throwable as the cause, so the original stack trace stays attached.
     */
    public ExpressionException(String errorMessage, Throwable throwable, int errorCode){
        super(errorMessage, throwable);
        this.errorCode = errorCode;
    }

    /**
     * 异常类型
     */
    public static final class ErrorCode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int ERROR_CODE_1 = 1;
        public static final int ERROR_CODE_2 = 2;
        public static final int ERROR_CODE_3 = 3;
        public static final int ERROR_CODE_4 = 4;
        public static final int ERROR_CODE_5 = 5;
    }
}

/*
 * Unchecked exception carrying only a cause, so the wrapped failure's message and stack trace
 * remain available to whoever catches it.
 */
package com.facebook.react.util;

/**
 * 该异常用于UIViewOperationQueue中的异常处理，保留原始异常信息。
 * 该异常类继承于RuntimeException类
 */
public class UIViewOperationQueueException extends RuntimeException {
    static {
        com.meituan.android.paladin.Paladin.record("881d255fa7c014ec3be7f76993431600");
    }

    public UIViewOperationQueueException(Throwable cause) {
        super(cause);
    }
}

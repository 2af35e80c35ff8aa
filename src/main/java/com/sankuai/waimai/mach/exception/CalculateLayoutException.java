/*
 * Unchecked exception for a failure while calculating layout; its only constructor needs both a
 * message and the Throwable that caused it, which getCause() later returns.
 */
package com.sankuai.waimai.mach.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class CalculateLayoutException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8f6915a77b41b530e245ac1ce80a402f");
    }

    /**
     * 在Calculate过程中发生的异常
     * @param message 错误信息
     */
    public CalculateLayoutException(String message, Throwable cause) {
        super(message, cause);
    }
}

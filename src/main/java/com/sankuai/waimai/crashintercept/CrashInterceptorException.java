/*
 * Unchecked exception that wraps another Throwable as its cause, so it can be thrown without a
 * throws clause.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CrashInterceptorException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2787614988309924291L);
    }

    public CrashInterceptorException(Throwable th) {
        super(th);
    }
}

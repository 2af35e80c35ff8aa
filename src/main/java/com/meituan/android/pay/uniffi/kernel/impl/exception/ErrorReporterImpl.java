/*
 * Implements the kernel ExceptionReporter interface by passing each message unchanged to the
 * same-named static class in this package, through ExceptionReporter.reportError.
 */
package com.meituan.android.pay.uniffi.kernel.impl.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 错误日志上报器实现
 */
public final class ErrorReporterImpl implements com.meituan.android.pay.uniffi.kernel.ExceptionReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void report(String message) {
        ExceptionReporter.reportError(message);
    }

    static {
        Paladin.record(-7899883323839758014L);
    }
}

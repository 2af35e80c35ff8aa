/*
 * Contract with one report method taking a kind string, which ExceptionReporterHandle implements
 * by forwarding to native code.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface ExceptionReporter {
    public void report(String kind);
}

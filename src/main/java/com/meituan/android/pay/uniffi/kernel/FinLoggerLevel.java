package com.meituan.android.pay.uniffi.kernel;

/**
 * Severity of a kernel FIN log line; DebugLogger passes the constant name on to EventLogger.
 */
public enum FinLoggerLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}

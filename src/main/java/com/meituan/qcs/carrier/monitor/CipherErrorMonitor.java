/*
 * Keeps one shared instance holding two throttled reporters, one for encryption failures and one
 * for decryption failures. Each reporter has its own preference keys, so the two kinds are
 * debounced, counted and rate-limited independently. The instance is reachable through the public
 * field or getInstance.
 */
package com.meituan.qcs.carrier.monitor;

/**
 * 加解密错误的监控
 *
 */
public final class CipherErrorMonitor {

    public static final CipherErrorMonitor instance = new CipherErrorMonitor();

    public static CipherErrorMonitor getInstance() {
        return instance;
    }

    public final ThrottledErrorReporter encryptThrowableReporter = new ThrottledErrorReporter("carrier_encryptThrowable",
            "encryptReportTime", "encryptErrorCount");

    public final ThrottledErrorReporter decryptThrowableReporter = new ThrottledErrorReporter("carrier_decryptThrowable",
            "decryptReportTime", "decryptErrorCount");

    private void reportEncryptError(Throwable throwable) {
        encryptThrowableReporter.report(throwable);
    }

    private void reportDecryptError(Throwable throwable) {
        decryptThrowableReporter.report(throwable);
    }
}

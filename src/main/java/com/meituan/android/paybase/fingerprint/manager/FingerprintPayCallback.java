package com.meituan.android.paybase.fingerprint.manager;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Outcome of a fingerprint check started by FingerprintPayImpl: matched, one failed try (the page
 * lets the user retry), a sensor error, or the check failed for good (too many tries / locked).
 */
public interface FingerprintPayCallback {
    void onAuthenticated(FingerprintManager.AuthenticationResult result);

    void onFailed();

    void onSensorError();

    void onVerifyFail();
}

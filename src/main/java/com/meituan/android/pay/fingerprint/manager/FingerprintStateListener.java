/*
 * Receives the outcome of a fingerprint session: FingerprintControllerImpl reports success, error,
 * lockout and cancellation, and the factory reports onNotAvailable.
 */
package com.meituan.android.pay.fingerprint.manager;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerprintStateListener {

    void onStart();

    void onSuccess(FingerprintManager.AuthenticationResult result);

    void onError();

    void onLockout();

    void onNotAvailable();

    void onCanceled();
}

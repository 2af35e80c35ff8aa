package com.meituan.android.pay.fingerprint.manager;

/**
 * FingerprintControllerFactory returns only FingerprintControllerImpl, whose query methods report
 * false instead of throwing when the platform call fails.
 */
public interface FingerprintController {
    /**
     * Start listening for authentication results
     *
     * @return {@code true} if started successfully, {@code false} - else
     */
    boolean startAuthentication();

    /**
     * Cancel listening for authentication results
     */
    void cancel();

    /**
     * @return {@code true} if the operation was canceled, {@code false} - else
     */
    boolean isCanceled();

    /**
     * Check for enrolled fingerprints on device
     */
    boolean hasEnrolledFingerprints();

    /**
     * Check for fingerprints hardware on device
     */
    boolean isHardwareDetected();
}

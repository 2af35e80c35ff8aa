// Stand-in for the device-fingerprint SDK's manager (its collector is not in the tree; not the original): only what callers use.
package com.meituan.android.common.fingerprint;

/**
 * Hands out the device fingerprint. Without the SDK's collector no fingerprint is made, so the
 * answer is an empty string; performance reports stay off.
 */
public class FingerprintManager {
    public static boolean reportPerf = false;

    public String fingerprint() {
        return "";
    }
}

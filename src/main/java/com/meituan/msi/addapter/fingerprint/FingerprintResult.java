package com.meituan.msi.addapter.fingerprint;

import android.support.annotation.Keep;

/**
 * Result of getRiskControlFingerprint: the risk-control fingerprint string, passed back across
 * processes in a ValueHolder. Left unset when no fingerprint manager is available.
 */
@Keep
public class FingerprintResult {
    public String fingerprint;
}

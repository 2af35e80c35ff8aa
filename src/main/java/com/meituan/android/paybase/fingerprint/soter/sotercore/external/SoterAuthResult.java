package com.meituan.android.paybase.fingerprint.soter.sotercore.external;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A signed fingerprint authentication result: the auth JSON and its signature, which
 * OfflineVerifyFingerprintActivity hands back as "auth_json" and "auth_json_signature".
 */
public class SoterAuthResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String authJson;
    private final String signature;

    public SoterAuthResult(String authJson, String signature) {
        this.authJson = authJson;
        this.signature = signature;
    }

    public String getAuthJson() {
        return authJson;
    }

    public String getSignature() {
        return signature;
    }
}

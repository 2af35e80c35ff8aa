// Stand-in for com.cmic.sso.sdk.e.j: China Mobile SDK operator lookup (obfuscated name), not bundled (not the original).
package com.cmic.sso.sdk.e;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    /** Operator of the SIM in use. */
    public String a(String subscriberId) {
        throw new UnsupportedOperationException("China Mobile auth SDK is not bundled");
    }
}

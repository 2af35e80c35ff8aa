// Stand-in for com.cmic.sso.sdk.auth.a: China Mobile one-key login SDK helper (obfuscated name), not bundled; requests fail (not the original).
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public class a {
    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Debug switch. */
    public static void a(boolean debug) {
    }

    /** Request timeout in milliseconds. */
    public void a(long timeoutMs) {
    }

    /** Network type info. */
    public JSONObject b(Context context) {
        throw new UnsupportedOperationException("China Mobile auth SDK is not bundled");
    }

    /** Pre-login (masked phone number). */
    public void b(String appId, String appKey, b listener) {
        throw new UnsupportedOperationException("China Mobile auth SDK is not bundled");
    }

    /** Login token. */
    public void a(String appId, String appKey, b listener) {
        throw new UnsupportedOperationException("China Mobile auth SDK is not bundled");
    }
}

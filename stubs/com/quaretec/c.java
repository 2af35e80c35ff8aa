// Stand-in for com.quaretec.c: China Unicom auth SDK requests (obfuscated name), not bundled; requests fail (not the original).
package com.quaretec;

public class c {
    /** Pre-login (masked phone number). */
    public static void a(b callback) {
        throw new UnsupportedOperationException("China Unicom auth SDK is not bundled");
    }

    /** Login token. */
    public static void b(b callback) {
        throw new UnsupportedOperationException("China Unicom auth SDK is not bundled");
    }
}

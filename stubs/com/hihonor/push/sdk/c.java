// Stand-in for the Honor push SDK's entry accessor (the SDK is not served by any registry; not the original).
package com.hihonor.push.sdk;

public final class c {
    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }
}

// Stand-in for com.meituan.android.payguard.RequestCryptUtils of the pay guard SDK (not the original): the SDK's cipher is not in the build, so nothing is decrypted and a() returns null, which callers treat as a failed decryption.
package com.meituan.android.payguard;

public final class RequestCryptUtils {

    public static String[] a(String key, String[] values) {
        return null;
    }
}

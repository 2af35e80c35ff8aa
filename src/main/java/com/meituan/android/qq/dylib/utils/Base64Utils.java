/*
 * Decodes URL-safe Base64 text into bytes and turns any decoding failure into null.
 */
package com.meituan.android.qq.dylib.utils;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Base64Utils {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8696062714491089973L);
    }

    public static byte[] decodeBase64(String data) {
        try {
            return Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Throwable e) {
            // Malformed input yields null, so callers must check the result before using it as a
            // key.
            return null;
        }
    }
}

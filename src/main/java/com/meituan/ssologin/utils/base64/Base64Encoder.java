package com.meituan.ssologin.utils.base64;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) of encrypted bytes.
 */
public final class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

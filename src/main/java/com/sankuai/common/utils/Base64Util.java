// Base64 without line breaks, over android.util.Base64 (written from the passport callers).
package com.sankuai.common.utils;

import android.util.Base64;

public final class Base64Util {

    private Base64Util() {
    }

    /** The Base64 text of bytes; null for null. */
    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The bytes of Base64 text; null for null. */
    public static byte[] decode(String text) {
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }
}

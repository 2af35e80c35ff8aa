package com.dianping.nvnetwork.tunnel.tool;

import android.util.Base64;

/**
 * Small helpers of the secure tunnel: emptiness checks and base64 decoding.
 */
public class SecureTools {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static byte[] decryptBASE64(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }
}

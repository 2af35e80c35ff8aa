// Stand-in for com.meituan.android.common.statistics.utils.SHA1 of the statistics SDK (not the original): the SHA-1 digest of a text as lowercase hex.
package com.meituan.android.common.statistics.utils;

import java.security.MessageDigest;

public class SHA1 {

    public static String SHA1Digest(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Computes lowercase hex MD5 digests of strings or byte arrays, returning null for null input or
 * when the MD5 algorithm is unavailable.
 */
package com.dianping.babel.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7829661495319636715L);
    }

    public static final String TAG = "MD5";

    public static String getMD5(String source) {
        if (source == null) {
            return null;
        }

        // getBytes() uses the platform default charset, so the same non-ASCII text can hash
        // differently under different default charsets.
        return getMD5(source.getBytes());
    }

    public static String getMD5(byte[] source) {
        if (source == null) {
            return null;
        }

        String s;
        StringBuffer result = new StringBuffer("");
        try {
            MessageDigest md5Instance = MessageDigest.getInstance("MD5");
            md5Instance.update(source);
            byte tmp[] = md5Instance.digest();
            for (int i = 0; i < tmp.length; i++) {
                // Converts the signed byte to 0..255 and left-pads values below 16, so each byte
                // becomes exactly two hex digits and the 16-byte digest a 32-character string;
                // e.g. -1 becomes 255 and "ff", and 10 becomes "0a".
                int b = tmp[i];
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    result.append("0");
                }
                result.append(Integer.toHexString(b));
            }
            s = result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            s = null;
        }

        return s;
    }
}

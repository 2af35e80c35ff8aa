/*
 * Computes the MD5 digest of a byte array, or of a string's UTF-8 bytes, and renders it as 32
 * lowercase hex characters, two per digest byte. Each method first asks PatchProxy whether a
 * replacement is registered under its own key string and, if so, returns that result instead of
 * running its body.
 */
package com.meituan.android.qq.dylib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;

public final class Md5HexUtils {
    /**
     * Passed to PatchProxy at the start of each method, together with that method's key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6294247938810253848L);
    }

    private static String md5Utf8(String s) {
        Object[] objArr = {s};
        ChangeQuickRedirect changeQuickRedirect = Md5HexUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1a8a71a0e088bb2a98a0e741a4673eaa",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "1a8a71a0e088bb2a98a0e741a4673eaa");
        }
        try {
            // UTF-8 is fixed so a string's digest does not depend on the platform default charset;
            // the checked encoding exception is rethrown unchecked.
            return md5Hex(s.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5Hex(byte[] bArr) {
        Object[] objArr = {bArr};
        ChangeQuickRedirect changeQuickRedirect = Md5HexUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6e3a593e3cc37d1f69e24bf20cbdf912",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "6e3a593e3cc37d1f69e24bf20cbdf912");
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5")
                    .digest(bArr)) {
                // negative bytes give "ffffffXX"; only the last two hex digits are kept
                String hexString = Integer.toHexString(b);
                // A byte from 0 to 15 gives one digit, e.g. 0x0a gives "a", which is padded to
                // "0a"; other values give two or eight digits, and keeping the last two covers
                // both, e.g. -1 as "ffffffff" becomes "ff".
                if (hexString.length() == 1) {
                    sb.append('0');
                    sb.append(hexString.charAt(hexString.length() - 1));
                } else {
                    sb.append(hexString.substring(hexString.length() - 2));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

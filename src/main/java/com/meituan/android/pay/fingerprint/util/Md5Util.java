/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, 32 characters for the 16-byte
 * result; FingerprintKeyHelper uses it to turn key names into key store aliases.
 */
package com.meituan.android.pay.fingerprint.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public final class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1652288582840904517L);
    }

    public static String md5(String s) {
        Object[] objArr = {s};
        ChangeQuickRedirect changeQuickRedirect = Md5Util.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9ac9321d257a5b877a8d7d2ca2e14cca", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9ac9321d257a5b877a8d7d2ca2e14cca");
        }
        try {
            //Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The bytes come from the platform default charset, and a null input throws
            // NullPointerException.
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            //Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                // The format pads each byte to two digits and renders negative bytes unsigned:
                // 0x0a becomes 0a and -1 becomes ff.
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is rethrown unchecked, so callers need no catch.
            throw new RuntimeException(e);
        }
    }
}

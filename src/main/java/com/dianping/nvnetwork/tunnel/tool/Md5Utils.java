/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.dianping.nvnetwork.tunnel.tool;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8211839230668864912L);
    }
    public static String md5(String content) {
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String md5Result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes());
            // The positive BigInteger prints with no sign, and %032x restores leading zeros, so a
            // digest whose first byte is 0x0f still gives 32 characters.
            md5Result = String.format("%032x", new BigInteger(1, messageDigest.digest()));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Result;
    }
}

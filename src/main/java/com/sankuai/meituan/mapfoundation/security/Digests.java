/*
 * Computes MD5, SHA-1 or SHA-256 digests of bytes or UTF-8 strings and renders them as hex, two
 * digits per byte. The caller chooses upper or lower case and an optional separator between bytes.
 * hexDigestOfString encodes the string and delegates to hexDigest, which gets the raw digest from
 * computeDigest and formats it.
 */
package com.sankuai.meituan.mapfoundation.security;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 对字符串进行摘要算法
 * <p>
 * MD5 128bit
 * SHA1 160bit
 * SHA256 256bit
 */
public final class Digests {
    static {
        Paladin.record(-3575782552097018842L);
    }

    public static final String MD5_ALGORITHM = "MD5";
    public static final String SHA1_ALGORITHM = "SHA1";
    public static final String SHA256_ALGORITHM = "SHA-256";

    /**
     * 对数据进行摘要，返回16进制的字符串
     *
     * @param src   原始数据
     * @param token 间隔符号
     * @param upper 是否使用大写
     */
    private static String hexDigestOfString(String src, String algo, String token, boolean upper) {
        // src must be non-null: getBytes throws before hexDigest can apply its null check.
        return hexDigest(src.getBytes(StandardCharsets.UTF_8), algo, token, upper);
    }

    /**
     * 对数据进行摘要，返回16进制的字符串
     *
     * @param bytes 原始数据
     * @param token 间隔符号
     * @param upper 是否使用大写
     */
    public static String hexDigest(byte[] bytes, String algo, String token, boolean upper) {
        byte[] digest;
        // Null input returns an empty string without any hashing.
        if (bytes == null) {
            return "";
        } else {
            digest = computeDigest(bytes, algo);
        }

        // For example, MD5 with token ":" gives 16 hex pairs and 15 separators, 47 characters in
        // all.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // For a byte, %02x formats the unsigned value with two digits: 0x0A gives "0a" and -1
            // gives "ff".
            String hex = String.format(upper ? "%02X" : "%02x", digest[i]);
            stringBuilder.append(hex);
            //非尾部添加分隔符
            if (i < digest.length - 1 && !TextUtils.isEmpty(token)) {
                stringBuilder.append(token);
            }
        }
        return stringBuilder.toString();
    }

    private static byte[] computeDigest(byte[] bytes, String algo) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algo);
            messageDigest.update(bytes);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            LogCenter.f(e.getMessage());
        }
        // An unknown algorithm name yields an empty array, so hexDigest returns "" instead of
        // throwing.
        return new byte[] { };
    }

}

/*
 * Hashes a string with MD5 and writes the 16-byte digest as a base-36 number, through instance
 * methods.
 */
package com.meituan.banma.base.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类，将字符串转为 36 进制的 MD5 摘要字符串
 */
public final class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ALGORITHM = "MD5";
    public static final int RADIX = 36; // 表示使用 36 进制进行数值编码

    static {
        Paladin.record(6369444700590968029L);
    }
    public final String hash(String str) {
        // getBytes() uses the default charset, and a null str throws NullPointerException here.
        byte[] digest = digest(str.getBytes());
        // BigInteger reads the digest as a signed two's-complement value, so abs() drops the sign.
        // Leading zero digits disappear, so the result has no fixed length.
        BigInteger bi = new BigInteger(digest);
        return bi.abs().toString(RADIX);
    }
    private byte[] digest(byte[] data) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance(ALGORITHM);
            md5.update(data);
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns null only when no MD5 provider exists, after printing the stack trace.
        return null;
    }
}

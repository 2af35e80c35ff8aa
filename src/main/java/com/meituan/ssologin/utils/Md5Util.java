/*
 * Computes MD5 digests with java.security.MessageDigest: md5 returns the raw 16 bytes and hexMd5
 * returns them as 32 lowercase hex characters; both return null instead of throwing when hashing
 * fails.
 */
package com.meituan.ssologin.utils;

/**
 * md5工具类
 *
 */
public final class Md5Util {

    private static String hexMd5(byte[] source) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(source);
            byte[] bytes = md.digest();
            int k = 0;
            char result[] = new char[bytes.length * 2];
            for (byte b : bytes) {
                // b is sign-extended to int before the shift, so the mask keeps only the high
                // nibble: byte 0xAB (-85) becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA, masks to 0xA
                // and gives a.
                result[k++] = hexDigits[b >>> 4 & 0x0f];
                result[k++] = hexDigits[b & 0x0f];
            }
            return new String(result);
        } catch (Exception e) {
            //nothing
        }
        return null;
    }

    public static final byte[] md5(byte[] source) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(source);
            return md.digest();
        } catch (Exception e) {
            //nothing
        }
        return null;
    }
}

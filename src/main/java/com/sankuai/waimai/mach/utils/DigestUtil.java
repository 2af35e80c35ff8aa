/*
 * Computes message digests of a file, a UTF-8 string or a byte array with
 * java.security.MessageDigest and turns them into text. fileDigest streams the file through
 * computeFileDigest in 4096-byte chunks, converts the digest with encodeHex, logs any exception
 * and returns null, and closes the stream through closeQuietly in a finally block. digestToHex and
 * digestBytesToHex work in memory and return an empty string when an exception is caught.
 */
package com.sankuai.waimai.mach.utils;

import android.support.annotation.NonNull;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * description: 提供计算文件摘要的方法
 */
public final class DigestUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lowercase hex characters indexed by a 4-bit value from 0 to 15; digestBytesToHex looks up
     * each nibble here.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final char[] EMPTY_CHARS = new char[]{};

    /**
     * Returns null when any step of computeFileDigest throws, such as opening a missing file.
     */
    public static String fileDigest(@NonNull File file) {
        return computeFileDigest(file, "");
    }

    static {
        Paladin.record(-1577391638934140069L);
    }

    /**
     * 计算文件的摘要
     */
    private static String computeFileDigest(@NonNull File file, String algorithm) {
        String digest;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[4096];
            while (true) {
                // FileInputStream.read with a non-empty buffer returns -1 at end of file and never
                // 0, so the <= 0 test ends the loop only at end of file.
                int length = fis.read(buffer);
                if (length <= 0) {
                    break;
                }
                md.update(buffer, 0, length);
            }
            digest = new String(encodeHex(md.digest(), EMPTY_CHARS));
        } catch (Exception e) {
            Logan.w(String.format("MRNLogan digest catch error:%s", e.getMessage()), 3);
            digest = null;
        } finally {
            // Runs on both success and failure; fis is still null if the constructor threw, which
            // closeQuietly tolerates.
            closeQuietly(fis);
        }
        return digest;
    }

    public static String digestToHex(String str) {
        String hexStr = "";
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            for (byte b : bytes) {
                // Integer.toHexString sign-extends negative bytes, so -128 gives "ffffff80" and
                // the last two characters "80" are kept; values 0 to 15 give one character, so 10
                // gives "a", padded to "0a".
                String hex = Integer.toHexString(b);
                if (hex.length() == 1) {
                    sb.append('0').append(hex.charAt(hex.length() - 1));
                } else {
                    sb.append(hex.substring(hex.length() - 2));
                }
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return hexStr;
    }

    public static String digestBytesToHex(byte[] data) {
        String hexStr = "";
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(data);
            byte[] digest = md.digest();
            int k = digest.length;
            char[] chars = new char[k * 2];
            int index = 0;
            for (int i = 0; i < k; i++) {
                byte b = digest[i];
                // b is sign-extended to int before >>> 4, and & 15 keeps only the high nibble;
                // 0xA7 gives 'a' and then '7'.
                chars[index++] = HEX_DIGITS[(b >>> 4) & 15];
                chars[index++] = HEX_DIGITS[b & 15];
            }
            return new String(chars);
        } catch (Exception e) {
        }
        return hexStr;
    }

    private static String bytesToHexString(@NonNull byte[] bytes) {
        return new String(encodeHex(bytes, EMPTY_CHARS));
    }

    /**
     * Writes two chars per byte, high nibble first, so the result is twice data's length, and
     * toDigits needs at least 16 entries. Masking with 240 before the shift keeps the index in 0
     * to 15, so 0xA7 becomes 160 and then 10.
     */
    private static char[] encodeHex(byte[] data, char[] toDigits) {
        int index = 0;
        int len = data.length;
        int i = len << 1;
        char[] rs = new char[i];
        for (int j = 0; j < len; j++) {
            rs[index++] = toDigits[(data[j] & 240) >>> 4];
            rs[index++] = toDigits[data[j] & 15];
        }
        return rs;
    }

    /**
     * Close failures are swallowed, so they cannot replace the digest result or hide an earlier
     * exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ioex) {
        }
    }
}

/*
 * Computes MD5 digests of strings, byte arrays, files and streams and renders them as 32-character
 * lowercase hex. Helper methods compare a digest with an expected value case-insensitively, or
 * keep only a leading prefix. Strings go through md5OfString to md5Digest, files go through
 * md5OfFile to md5OfStream, and both paths end in toHexString. md5HexLower and toHexLower form a
 * separate path with their own hex encoder. Failures are mostly logged under TAG and reported as
 * null, while md5HexLower returns an empty string and logs nothing.
 */
package com.meituan.android.recce.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具类：计算文本或文件的MD5
 */
public final class Md5Utils {
    /**
     * Algorithm name that md5Digest and md5OfStream pass to MessageDigest.getInstance.
     */
    public static final String ALGORITHM = "MD5";
    public static final String TAG = "MD5Utils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5254372819886341042L);
    }

    /**
     * 计算字符串的 MD5
     *
     * @param text 字符串
     * @return MD5 小写十六进制
     */
    private static String md5OfString(String text) {
        if (TextUtils.isEmpty(text)) {
            // Null and the empty string both yield null instead of a digest.
            return null;
        }
        // getBytes() encodes with the platform default charset, which determines the bytes, and so
        // the digest, for non-ASCII text.
        return md5Digest(text.getBytes());
    }

    private static String md5Digest(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // A new MessageDigest is created on every call, so no digest state is shared between
            // calls or threads.
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            byte[] hash = digest.digest(data);
            // The 16-byte hash becomes 32 hex characters through toHexString.
            return toHexString(hash);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "MD5 calculation failed", e);
            return null;
        }
    }

    /**
     * 计算文件的 MD5
     *
     * @param file 文件
     * @return MD5 小写十六进制
     */
    private static String md5OfFile(File file) {
        // A missing path or a directory returns null before any stream is opened.
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        // Try-with-resources closes the file after md5OfStream returns. The catch here only sees
        // failures to open or close the file, because read errors are caught inside md5OfStream.
        try (InputStream in = new FileInputStream(file)) {
            return md5OfStream(in);
        } catch (IOException e) {
            Log.e(TAG, "Failed to read file: " + file.getAbsolutePath(), e);
            return null;
        }
    }

    /**
     * 根据输入流计算 MD5
     */
    private static String md5OfStream(InputStream input) {
        Object[] args = {input};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dc3086fef7e3e1e602339d9a5fd5afb7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "dc3086fef7e3e1e602339d9a5fd5afb7");
        } else if (input == null) {
            return null;
        } else {
            try {
                MessageDigest md = MessageDigest.getInstance(ALGORITHM);
                // Reads in 8 KB chunks, so input of any length is hashed without holding it all in
                // memory.
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 only at end of stream. Each update uses only the len bytes
                // actually read, since the last read usually fills part of the buffer.
                while ((len = input.read(buffer)) != -1) {
                    md.update(buffer, 0, len);
                }
                // The stream is left open here. The caller closes it, as md5OfFile does.
                return toHexString(md.digest());
            } catch (IOException | NoSuchAlgorithmException e) {
                Log.e(TAG, "MD5 calculation failed", e);
                return null;
            }
        }
    }

    public static String md5(byte[] bytes) {
        // Returns the lowercase hex digest of bytes, or null for a null array or an unavailable
        // algorithm.
        return md5Digest(bytes);
    }

    /**
     * 将字节数组转完 16 进制字符串
     */
    private static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes exactly two hex digits. %02x formats a negative byte as its
            // unsigned value, so the bytes {10, -1} give "0aff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String md5Text(String input) {
        Object[] args = {input};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "65661e88d75a9bb134d0e9cdf34618ac", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "65661e88d75a9bb134d0e9cdf34618ac");
        }
        // Gives the same result as md5OfString, including null for null or empty input.
        return md5OfString(input);
    }

    private static boolean checkMd5OfString(String input, String expectedMd5) {
        Object[] args = {input, expectedMd5};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dcff04a2629685329fb0bda1585cb08e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "dcff04a2629685329fb0bda1585cb08e")).booleanValue();
        } else if (TextUtils.isEmpty(input) || TextUtils.isEmpty(expectedMd5)) {
            // A null or empty input or expected digest counts as a mismatch and is never hashed.
            return false;
        } else {
            // Calling equalsIgnoreCase on expectedMd5 lets an uppercase expected digest match the
            // lowercase output. A null computed digest compares as false.
            return expectedMd5.equalsIgnoreCase(md5OfString(input));
        }
    }

    private static boolean checkMd5OfFile(File file, String expectedMd5) {
        Object[] args = {file, expectedMd5};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c71d7350037064ef87dcdfdca6f4c7b9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c71d7350037064ef87dcdfdca6f4c7b9")).booleanValue();
        } else if (file == null || TextUtils.isEmpty(expectedMd5)) {
            return false;
        } else {
            // actual is null for a missing file, a directory or a read error, and each of these
            // returns false.
            String actual = md5OfFile(file);
            return actual != null && actual.equalsIgnoreCase(expectedMd5);
        }
    }

    /**
     * 计算字符串的 MD5，再截取前 N 位（十六进制）
     *
     * @param text      字符串
     * @param prefixLen 保留的字符长度（最大 32）
     * @return MD5前 N 位，若长度不合法则返回完整 MD5
     */
    private static String md5Prefix(String text, int prefixLen) {
        Object[] args = {text, new Integer(prefixLen)};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cf55249da82d68826f4dc90de1e3e9bf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "cf55249da82d68826f4dc90de1e3e9bf");
        }
        String md5 = md5OfString(text);
        // Example: prefixLen 8 returns the first 8 of the 32 hex characters. A prefixLen of 0, a
        // negative value, or 32 and above returns the whole digest, and null text returns null.
        if (md5 == null || prefixLen <= 0 || prefixLen >= md5.length()) {
            return md5; // 长度不合法，返回完整 MD5
        }
        return md5.substring(0, prefixLen);
    }

    /**
     * 计算字节数组的 MD5，再截取前 N 位（十六进制）
     *
     * @param bytes     字节数组
     * @param prefixLen 保留的字符长度（最大 32）
     * @return MD5 前 N 位，若长度不合法则返回完整 MD5
     */
    private static String md5PrefixOfBytes(byte[] bytes, int prefixLen) {
        Object[] args = {bytes, new Integer(prefixLen)};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d7fa4e00e553c9550978305ceb84fd9a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d7fa4e00e553c9550978305ceb84fd9a");
        }
        String md5 = md5Digest(bytes);
        // Same prefix rule as md5Prefix, applied to the digest of the raw bytes. A null array
        // returns null.
        if (md5 == null || prefixLen <= 0 || prefixLen >= md5.length()) {
            return md5;
        }
        return md5.substring(0, prefixLen);
    }

    private static String md5HexLower(byte[] srcBytes) {
        Object[] args = {srcBytes};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5301f226334501864e32d2d7bfe8eff5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5301f226334501864e32d2d7bfe8eff5");
        }
        try {
            // Any exception from getInstance, update or digest, including the one a null srcBytes
            // causes, is caught and turned into an empty string without logging.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(srcBytes);
            return toHexLower(md5.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHexLower(byte[] digests) {
        Object[] args = {digests};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e96ed83ab4ebdaa62f8f6998137c1acd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e96ed83ab4ebdaa62f8f6998137c1acd");
        }
        String hex = "";
        for (int i = 0; i < digests.length; i++) {
            // Adding 256 to the unsigned byte forces a three-digit base-16 string, and
            // substring(1) drops its leading 1. Byte -1 becomes 511, then "1ff", then "ff". Byte
            // 10 becomes 266, then "10a", then "0a".
            hex = hex + Integer.toString((digests[i] & 255) + 256, 16).substring(1);
        }
        return hex.toLowerCase();
    }

}

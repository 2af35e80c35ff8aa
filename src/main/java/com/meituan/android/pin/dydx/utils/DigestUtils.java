/*
 * Computes message digests of strings and input streams and renders them as lowercase hex text.
 * Any failure inside a digest routine is swallowed, so callers get an empty string rather than an
 * exception. checksumMatches builds on computeDigest to compare a stream against an expected
 * digest.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.pin.StringDecoder;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 计算数据的摘要
 */
public final class DigestUtils {

    /**
     * 将字符串转为十六进制的摘要。
     */
    private static String hashHex(String str) {
        String hex;
        int hexLength = 32;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] byteArray = md.digest(str.getBytes());
            // The signum 1 makes the bytes a positive magnitude, so leading zero bytes vanish from
            // the hex text; a digest starting 0x00 0x0f yields "f..." and the loop below pads it
            // back toward 32 characters.
            hex = new BigInteger(1, byteArray).toString(16);
            // 长度不足32位时补全
            while (hex.length() < hexLength) {
                hex = "" + hex;
            }
            return hex;
        } catch (Throwable t) {
            // no ops
        }
        // Reached only when something inside the try throws.
        return "";
    }

    /**
     * 给出一个流和它的摘要, 验证其摘要是否相等
     *
     * @param is              输入
     * @param expectedDigest  摘要字符串
     * @return 是否相等
     */
    private static boolean checksumMatches(InputStream is, String expectedDigest) {
        String actualDigest = computeDigest(is);
        if (actualDigest == null) {
            return false;
        }
        // Case is ignored so an uppercase expected digest still matches the lowercase text that
        // computeDigest builds.
        return actualDigest.equalsIgnoreCase(expectedDigest);
    }

    /**
     * 计算输入流的摘要，以十六进制字符串返回
     */
    public static String computeDigest(InputStream is) {
        if (is == null) {
            return "";
        }
        StringBuilder digestStr = new StringBuilder();
        int buffLen = 1024;
        int read;
        byte[] buff = new byte[buffLen];
        try {
            MessageDigest algorithm = MessageDigest.getInstance("");
            // Only the first read bytes of each 1024-byte chunk are fed in, because the last chunk
            // is usually short; the stream is not closed here, so the caller owns it.
            while ((read = is.read(buff)) != -1) {
                algorithm.update(buff, 0, read);
            }
            byte[] digest = algorithm.digest();
            for (byte aDigest : digest) {
                // Masking with 0xFF stops sign extension: byte -1 gives "ff", not "ffffffff";
                // values below 16, such as 0x0a, give one character and take the branch below.
                String h = Integer.toHexString(0xFF & aDigest);
                if (h.length() == 1) {
                    h = "" + h;
                }
                digestStr.append(h);
            }
        } catch (Throwable t) {
            // no ops
        }
        // Hex is appended only after the whole stream has been digested, so a failed lookup or
        // read returns an empty string.
        return digestStr.toString();
    }

    public static String getDefaultHash() {
        return StringDecoder.decode("");
    }

}

package com.sankuai.meituan.mapfoundation.security;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;

/**
 * Base64工具类
 */
public final class Base64Util {
    static {
        Paladin.record(8089776103582527659L);
    }
    public static final int KEY_LENGTH = 32;

    /**
     * 将字节流编码为base64字符串
     */
    public static String base64Encode(final byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * base64字符串解码为字节流
     */
    public static byte[] base64Decode(final String base64) {
        return TextUtils.isEmpty(base64) ? null : Base64.decode(base64, Base64.NO_WRAP);
    }

    /**
     * 对传入的key进行截取转换
     * 1、传入的key长度小于32，则在结尾补0到32位
     * 2、传入的key长度大于32，则截取其前32位
     * 3、最后将前16位与后16位交换位置
     *
     * @param oldKey 待转换的key
     * @return 转换后的key
     */
    public static String deriveKey(String oldKey) {
        if (TextUtils.isEmpty(oldKey)) {
            return "";
        }
        String newKey;
        int len = oldKey.length();
        if (len < KEY_LENGTH) {
            newKey = padRight(oldKey, KEY_LENGTH, '0');//补全到32位
        } else if (len > KEY_LENGTH) {
            newKey = oldKey.substring(0, KEY_LENGTH);//截取前32位
        } else {
            newKey = oldKey;
        }
        return newKey.substring(16) + newKey.substring(0, 16);
    }

    /**
     * Pad the right side of a string by a specified size with a specified value.
     * <pre>
     * padRight(null, *, *)     = null
     * padRight("", 3, 'z')     = "zzz"
     * padRight("bat", 3, 'z')  = "bat"
     * padRight("bat", 5, 'z')  = "batzz"
     * </pre>
     *
     * @param str     the String to pad out, may be null
     * @param size    the size to pad to
     * @param padChar the character to pad with
     * @return right padded String or original String if no padding is necessary,
     * <code>null</code> if null String input
     */
    private static String padRight(final String str, final int size, final char padChar) {
        if (str == null) {
            return null;
        }
        final int pads = size - str.length();
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        if (pads > 8192) {
            return padRight(str, size, String.valueOf(padChar));
        }
        final char[] padding = new char[pads];
        Arrays.fill(padding, padChar);
        return str.concat(new String(padding));
    }

    /**
     * Pad the right side of a string by a specified size with a specified value.
     * <pre>
     * padRight(null, *, *)      = null
     * padRight("", 3, "z")      = "zzz"
     * padRight("bat", 3, "yz")  = "bat"
     * padRight("bat", 5, "yz")  = "batyz"
     * padRight("bat", 8, "yz")  = "batyzyzy"
     * padRight("bat", 1, "yz")  = "bat"
     * padRight("bat", -1, "yz") = "bat"
     * padRight("bat", 5, null)  = "bat  "
     * padRight("bat", 5, "")    = "bat  "
     * </pre>
     *
     * @param str        the String to pad out, may be null
     * @param size       the size to pad to
     * @param padStr     the String to pad with, null or empty treated as single space
     * @return right padded String or original String if no padding is necessary,
     * <code>null</code> if null String input
     */
    private static String padRight(final String str, final int size, String padStr) {
        if (str == null) {
            return null;
        }
        if (TextUtils.isEmpty(padStr)) {
            padStr = " ";
        }
        final int padLen = padStr.length();
        final int strLen = str.length();
        final int pads = size - strLen;
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        if (padLen == 1 && pads <= 8192) {
            return padRight(str, size, padStr.charAt(0));
        }

        if (pads == padLen) {
            return str.concat(padStr);
        } else if (pads < padLen) {
            return str.concat(padStr.substring(0, pads));
        } else {
            final char[] padding = new char[pads];
            final char[] padChars = padStr.toCharArray();
            for (int i = 0; i < pads; i++) {
                padding[i] = padChars[i % padLen];
            }
            return str.concat(new String(padding));
        }
    }
}

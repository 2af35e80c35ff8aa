/*
 * Detects and strips characters beyond U+FFFF, the ones that take four bytes in UTF-8;
 * validateUtf8 compares its input with the stripped copy that filterUtf8mb4 builds, and any
 * difference means the input held such a character.
 */
package com.meituan.epassport.utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 编码工具。
 */
public class EncodingUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断字符串是否不含4字节utf8（utf8mb4）字符。
     *
     * @param str 字符串。
     * @return 是则返回true，否则返回false。
     */
    public static boolean validateUtf8(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "8f8c7f4232c38051b1710d0ace5bc5de", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "8f8c7f4232c38051b1710d0ace5bc5de");
        }
        // Null and empty strings count as valid, so callers need not check for them first.
        if (str == null || str.length() == 0) {
            return true;
        }
        String utfStr = filterUtf8mb4(str);
        // A removed character makes the copy shorter, so equals fails: "a" + U+1F600 + "b" filters
        // to "ab" and the result is false.
        return str.equals(utfStr);
    }

    /**
     * 过滤掉字符串中4字节utf8（utf8mb4）字符。
     *
     * @param source 字符串。
     * @return 过滤后的字符串。
     */
    private static String filterUtf8mb4(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, "dc4f942e7d5998adc1f3e73e09ae2f77", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, "dc4f942e7d5998adc1f3e73e09ae2f77");
        }
        StringBuilder result = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            // When i sits on the high half of a surrogate pair, codePointAt returns the whole code
            // point; a lone surrogate comes back as itself and, being at most 0xFFFF, is kept.
            int codePoint = source.codePointAt(i);
            if (codePoint <= 0xFFFF) {
                result.appendCodePoint(codePoint);
            } else {
                // Steps past the low half too, so both chars of the pair are dropped: for "a",
                // U+1F600, "b" (length 4), i visits 0, 1, then 3, producing "ab".
                i++;
            }
        }
        return result.toString();
    }
    static {
        PaladinResolver.register("1d6d1178cc8cd20bf7c312b23ccf033a");
    }
}

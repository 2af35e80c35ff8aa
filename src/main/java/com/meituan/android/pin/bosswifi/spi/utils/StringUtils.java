/*
 * Static string helpers for Wi-Fi credentials. One checks that a WEP key is all hex digits at an
 * accepted length. The other two add or strip one pair of surrounding double quotes. Both return
 * the input unchanged when it is already in the wanted form or when anything throws.
 */
package com.meituan.android.pin.bosswifi.spi.utils;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

@Keep
public class StringUtils {
    public static boolean isHexWepKey(@Nullable String wepKey) {
        int len = wepKey == null ? 0 : wepKey.length();
        // 10, 26 and 58 hex digits: 40-, 104- and 232-bit WEP keys
        if (len != 10 && len != 26 && len != 58) {
            return false;
        }
        // Reached only when len is 10, 26 or 58, so wepKey cannot be null here; matches needs the
        // whole string to fit the pattern, so "0123456789" passes and "012345678G" fails.
        return wepKey.matches("[0-9A-Fa-f]*");
    }

    public static String convertToQuotedString(@NonNull String string) {
        try {
            if (TextUtils.isEmpty(string)) {
                return "";
            }
            int lastPos = string.length() - 1;
            // A lone quote character has the same first and last char, so "\"" comes back
            // unchanged rather than wrapped.
            if (lastPos < 0 || (string.charAt(0) == '"' && string.charAt(lastPos) == '"')) {
                return string;
            }
            return "\"" + string + "\"";
        } catch (Throwable e) {
            e.printStackTrace();
            return string;
        }
    }

    public static String convert2NoQuotedString(@NonNull String string) {
        try {
            String result = "";
            if (TextUtils.isEmpty(string)) {
                return result;
            }
            int len = string.length();
            int end = len - 1;
            if (end < 0) {
                return string;
            }
            // For "\"" alone, end is 0 and substring(1, 0) throws; the catch below then returns
            // the input unchanged.
            if (string.charAt(0) == '"' && string.charAt(end) == '"') {
                return string.substring(1, end);
            }
            return string;
        } catch (Throwable e) {
            e.printStackTrace();
            return string;
        }
    }
}

/*
 * Converts hex strings to an int or to binary text. It returns 0 or an empty string instead of
 * throwing when the input is empty or cannot be parsed.
 */
package com.meituan.android.knb.common.url_set_id.utils;

import android.text.TextUtils;

public final class HexUtils {

    static {
        com.meituan.android.paladin.Paladin.record(-2443290852865070475L);
    }

    public static int hexToInt(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return 0;
        }
        try {
            // For example, "ff" gives 255, while "80000000" overflows int, lands in the catch and
            // gives 0.
            return Integer.parseInt(hexStr, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String hexToBinary(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return "";
        }
        try {
            int decimalValue = Integer.parseInt(hexStr, 16);
            // For example, "a" gives "1010" with no leading zeros, and "-1" gives 32 ones.
            return Integer.toBinaryString(decimalValue);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}

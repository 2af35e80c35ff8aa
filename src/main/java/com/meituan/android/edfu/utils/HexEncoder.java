/*
 * Encodes byte arrays as hex text, two digits per byte with the high nibble first, from either the
 * lowercase or the uppercase digit table. toLowerHex is the public entry. The constructor sets
 * charsetName to UTF-8, and the field appears only in toString(), not in encoding.
 */
package com.meituan.android.edfu.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

// 十六进制编码工具
public final class HexEncoder {
    public static final String DEFAULT_CHARSET = "UTF-8"; // 默认字符集
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final char[] LOWER_DIGITS; // 十六进制小写数组
    public static final char[] UPPER_DIGITS; // 十六进制大写数组
    public final String charsetName; // 字符集名称

    static {
        Paladin.record(3877383797266113737L);
        LOWER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        UPPER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    private static char[] toHex(byte[] bArr, boolean lowerCase) {
        char[] cArr = lowerCase ? LOWER_DIGITS : UPPER_DIGITS;
        int length = bArr.length;
        // The output is twice the input length, so an empty array gives an empty result.
        char[] cArr2 = new char[length << 1];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i + 1;
            // Masking with 240 before the shift works on the int value 0 to 240, so a negative
            // byte still gives an index from 0 to 15. For example, -1 gives 15 and 15, which is
            // 'f' and 'f'.
            cArr2[i] = cArr[(bArr[i2] & 240) >>> 4];
            int i4 = i3 + 1;
            cArr2[i3] = cArr[bArr[i2] & 15];
            i = i4;
        }
        return cArr2;
    }

    private static char[] toHexWith(byte[] bArr, char[] cArr) {
        int length = bArr.length;
        char[] cArr2 = new char[length << 1];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i + 1;
            cArr2[i] = cArr[(bArr[i2] & 240) >>> 4];
            int i4 = i3 + 1;
            cArr2[i3] = cArr[bArr[i2] & 15];
            i = i4;
        }
        return cArr2;
    }

    public HexEncoder() {
        this.charsetName = "UTF-8";
    }

    @Override
    public final String toString() {
        return super.toString() + "[charsetName=" + this.charsetName + "]";
    }

    public static char[] toLowerHex(byte[] bArr) {
        return toHexWith(bArr, LOWER_DIGITS);
    }
}

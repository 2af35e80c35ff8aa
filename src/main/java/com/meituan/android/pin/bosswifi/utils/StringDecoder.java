/*
 * Turns an encoded text string back into plain text. decode reads a shift value and a
 * trailing-trim count from the first two characters and maps each remaining character through
 * decodeChar. It then packs the resulting 6-bit values four at a time into three bytes, with '|'
 * marking a short final group. decodeInt parses the decoded result as an int, and getDefaultString
 * decodes one fixed literal.
 */
package com.meituan.android.pin.bosswifi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class StringDecoder {
    public static final char SEPARATOR = '|';
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-738947105974781552L);
    }

    private static int decodeInt(String str) {
        try {
            return Integer.parseInt(decode(str));
        } catch (NumberFormatException e) {
            // Rethrows the parse failure as IllegalArgumentException that carries the encoded
            // input.
            throw new IllegalArgumentException("Invalid encoded string: " + str, e);
        }
    }

    // The first char holds the offset, the second the trailing pad length; the body is a shifted base64-like encoding.
    public static String decode(String str) {
        // Only "" is short-circuited; any other input needs at least two characters, or charAt(1)
        // throws.
        if ("".equals(str)) {
            return "";
        }
        int i = 0;
        int decodeChar = decodeChar(str.charAt(0));
        int decodeChar2 = decodeChar(str.charAt(1));
        // The second character's mapped value is the number of characters dropped from the end
        // before decoding.
        String body = str.substring(2, str.length() - decodeChar2);
        StringBuilder sb = new StringBuilder(body.length());
        for (int j = 0; j < body.length(); j++) {
            sb.append((char) (decodeChar(body.charAt(j)) + 33));
        }
        int length = sb.length();
        int dataLength = length - 2;
        // One '|' at the end means one fewer data character and two mean two fewer; the byte count
        // is the number of data characters times 6, divided by 8.
        if (sb.charAt(dataLength) != SEPARATOR) {
            dataLength = length - 1;
            if (sb.charAt(dataLength) != SEPARATOR) {
                dataLength = length;
            }
        }
        byte[] bArr = new byte[(dataLength * 6) / 8];
        int i2 = 0;
        int i3 = 0;
        // Example: with 8 characters and no '|', the loop turns characters 0 to 3 into bytes 0 to
        // 2 and stops at 4, and the last group writes bytes 3 to 5. With '|' in the last place,
        // the array has 5 bytes and the last group writes only bytes 3 and 4.
        while (i3 < length - 4) {
            char charAt = sb.charAt(i3 + 3);
            int i4 = ((decodeChar(sb.charAt(i3)) - decodeChar) << 18) | ((decodeChar(sb.charAt(i3 + 1)) - decodeChar) << 12) | ((decodeChar(sb.charAt(i3 + 2)) - decodeChar) << 6) | (decodeChar(charAt) - decodeChar);
            int i5 = i2 + 1;
            bArr[i2] = (byte) (i4 >> 16);
            int i6 = i5 + 1;
            bArr[i5] = (byte) ((i4 >> 8) & 255);
            bArr[i6] = (byte) (i4 & 255);
            i3 += 4;
            i2 = i6 + 1;
        }
        char charAt2 = sb.charAt(i3 + 2);
        char charAt3 = sb.charAt(i3 + 3);
        int high = (decodeChar(sb.charAt(i3)) - decodeChar) << 18;
        int decodeChar3 = ((decodeChar(sb.charAt(i3 + 1)) - decodeChar) << 12) | high | ((charAt2 == SEPARATOR ? 0 : decodeChar(charAt2) - decodeChar) << 6);
        if (charAt3 != SEPARATOR) {
            i = decodeChar(charAt3) - decodeChar;
        }
        int i7 = decodeChar3 | i;
        int i8 = i2 + 1;
        bArr[i2] = (byte) (i7 >> 16);
        if (charAt2 != SEPARATOR) {
            bArr[i8] = (byte) ((i7 >> 8) & 255);
            i8++;
        }
        if (charAt3 != SEPARATOR) {
            bArr[i8] = (byte) (i7 & 255);
        }
        // new String uses the platform default charset.
        return new String(bArr);
    }

    private static int decodeChar(char c) {
        // Maps in bands of 19 above '!': band 0 adds 57, bands 1, 2 and 4 stay as they are, band 3
        // subtracts 57, and any other band gives 0. For example, '!' gives 57 and 'Z' gives 0.
        int i = c - '!';
        int i2 = i / 19;
        if (i2 == 0) {
            return i + 57;
        }
        if (i2 != 1 && i2 != 2 && i2 != 4) {
            return i2 != 3 ? 0 : i - 57;
        }
        return i;
    }

    private static String getDefaultString() {
        return decode("\\`463[4F/|V<9ZcP");
    }
}

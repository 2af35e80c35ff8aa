/*
 * Turns a packed string into text in two passes: each character is remapped through decodeChar and
 * shifted by 33 into an intermediate string, then each four intermediate characters give 24 bits,
 * 6 per character less a header offset, which become three bytes. The first two characters form
 * the header: the offset and the count of trailing characters dropped before decoding. Trailing
 * '|' characters in the intermediate string mark padding, so the last group yields one or two
 * bytes instead of three.
 */
package com.meituan.android.pin;

public final class StringDecoder {
    public static final char ESCAPE_CHAR = '|';

    public static String decode(String str) {
        if ("".equals(str)) {
            return "";
        }
        int unescapeChar = decodeChar(str.charAt(0));
        int escapeSize = decodeChar(str.charAt(1));
        String subStr = str.substring(2, str.length() - escapeSize);

        StringBuilder unescapedStr = new StringBuilder(subStr.length());
        for (int i = 0; i < subStr.length(); i++) {
            unescapedStr.append((char) (decodeChar(subStr.charAt(i)) + 33));
        }

        int len = unescapedStr.length();

        int realLen = len;
        if (unescapedStr.charAt(len - 2) == '|') {
            realLen = len - 2;
        } else if (unescapedStr.charAt(len - 1) == '|') {
            realLen = len - 1;
        }

        // Each non-padding character carries 6 bits, so 8 characters give 6 bytes and 8 with two
        // '|' (realLen 6) give 4.
        byte[] result = new byte[realLen * 6 / 8];
        int index = 0;
        int resultIndex = 0;
        // Stops one group early so the final four characters, which may hold padding, are always
        // handled below.
        for (index = 0; index < len - 4; index += 4) {
            int combined = (decodeChar(unescapedStr.charAt(index)) - unescapeChar) << 18;
            combined |= (decodeChar(unescapedStr.charAt(index + 1)) - unescapeChar) << 12;
            combined |= (decodeChar(unescapedStr.charAt(index + 2)) - unescapeChar) << 6;
            combined |= (decodeChar(unescapedStr.charAt(index + 3)) - unescapeChar);

            result[resultIndex++] = (byte) (combined >> 16);
            result[resultIndex++] = (byte) ((combined >> 8) & 0xFF);
            result[resultIndex++] = (byte) (combined & 0xFF);
        }

        char last1 = unescapedStr.charAt(index + 2);
        char last2 = unescapedStr.charAt(index + 3);

        int combined = (decodeChar(unescapedStr.charAt(index)) - unescapeChar) << 18;
        combined |= (decodeChar(unescapedStr.charAt(index + 1)) - unescapeChar) << 12;
        combined |= ((last1 == ESCAPE_CHAR ? 0 : decodeChar(last1) - unescapeChar)) << 6;
        combined |= (last2 == ESCAPE_CHAR ? 0 : decodeChar(last2) - unescapeChar);

        result[resultIndex++] = (byte) (combined >> 16);
        if (last1 != ESCAPE_CHAR) {
            result[resultIndex++] = (byte) ((combined >> 8) & 0xFF);
        }
        if (last2 != ESCAPE_CHAR) {
            result[resultIndex] = (byte) (combined & 0xFF);
        }
        return new String(result);
    }

    /**
     * Swaps two 19-wide bands of v = c - 33: 0..18 maps to 57..75 and 57..75 back to 0..18, while
     * 19..56 and 76..94 pass through unchanged. Example: '!' (v 0) gives 57 and 'Z' (v 57) gives
     * 0.
     */
    private static int decodeChar(char c) {
        int v = c - 33;
        switch (v / 19) {
            case 0:
                return v + 57;
            case 3:
                return v - 57;
            case 1:
            case 2:
            case 4:
                return v;
            default:
                return 0;
        }
    }

}

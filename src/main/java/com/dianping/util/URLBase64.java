/*
 * Converts bytes to and from unpadded Base64 text using the URL-safe alphabet, where '-' and '_'
 * take the places of '+' and '/'. The static initializer fills the shared base and reverse tables
 * before either method runs. encode walks the input in three-byte groups and emits four characters
 * for each. decode reverses this and stops once its output array, sized from the text length, is
 * full.
 */
package com.dianping.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class URLBase64 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a 6-bit value from 0 to 63 to its character.
     */
    private static final char[] base = new char[64];
    /**
     * Maps an ASCII code back to its 6-bit value. Codes outside the alphabet stay 0, and chars at
     * or above 128 fall outside the array.
     */
    private static final int[] reverse = new int[128];

    public static String encode(byte[] data, int offset, int length) {
        Object[] params = {data, Integer.valueOf(offset), Integer.valueOf(length)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "074843090dc00f0170097dab34836f48", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, null, redirect, true, "074843090dc00f0170097dab34836f48");
        }
        // Reserves one full four-character group for each started three-byte group, so a length of
        // 4 gives 8. The surplus is cut off after the loop.
        char[] out = new char[((length + 2) / 3) * 4];
        int inIndex = 0;
        int outIndex = 0;
        while (inIndex < length) {
            int next = inIndex + 1;
            byte first = data[inIndex + offset];
            byte second;
            if (next < length) {
                second = data[next + offset];
                next++;
            } else {
                second = 0;
            }
            byte third;
            if (next < length) {
                inIndex = next + 1;
                third = data[next + offset];
            } else {
                third = 0;
                inIndex = next;
            }
            int charIndex1 = outIndex + 1;
            // Masking with 63 discards the sign extension of negative bytes. The & 255 on later
            // bytes does the same job before their right shifts.
            out[outIndex] = base[(first >> 2) & 63];
            int charIndex2 = charIndex1 + 1;
            out[charIndex1] = base[((first << 4) | ((second & 255) >> 4)) & 63];
            int charIndex3 = charIndex2 + 1;
            out[charIndex2] = base[((second << 2) | ((third & 255) >> 6)) & 63];
            outIndex = charIndex3 + 1;
            out[charIndex3] = base[third & 63];
        }
        // Drop the characters produced only by the zero filler of the last group
        int fullLength = outIndex;
        // Example: the single byte 0xFF produces '_', 'w', 'A', 'A', and length % 3 == 1 trims
        // this to "_w". Two input bytes keep three characters.
        switch (length % 3) {
            case 1:
                outIndex = fullLength - 2;
                break;
            case 2:
                outIndex = fullLength - 1;
                break;
            default:
                outIndex = fullLength;
                break;
        }
        return new String(out, 0, outIndex);
    }

    public static String encode(byte[] data) {
        Object[] params = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Encodes the whole array. A null array throws a NullPointerException on data.length.
        return PatchProxy.isSupport(params, null, redirect, true, "f3fb6c4848d1c4dac02cfae61fa769cc", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(params, null, redirect, true, "f3fb6c4848d1c4dac02cfae61fa769cc") : encode(data, 0, data.length);
    }

    public static byte[] decode(String text) {
        Object[] params = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "1646f24615535e210189ddfab82f0c74", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(params, null, redirect, true, "1646f24615535e210189ddfab82f0c74");
        }
        // Each character missing from the last group removes one output byte. For "_w",
        // paddedLength is 4 and the array holds 3 - 2 = 1 byte. Text from encode never has length
        // % 4 == 1, so each group that is read has at least two characters.
        int paddedLength = ((text.length() + 3) / 4) * 4;
        byte[] result = new byte[((paddedLength * 3) / 4) - (paddedLength - text.length())];
        int outIndex = 0;
        for (int inIndex = 0; inIndex < text.length(); inIndex += 4) {
            int first = reverse[text.charAt(inIndex)];
            int second = reverse[text.charAt(inIndex + 1)];
            int next = outIndex + 1;
            // Tracing "_w": 63 << 2 | 48 >> 4 gives 252 | 3 = 255, which is stored as byte -1, and
            // the array is then full.
            result[outIndex] = (byte) ((first << 2) | (second >> 4));
            // These early returns stop before the loop reads characters that the shortened last
            // group lacks.
            if (next >= result.length) {
                return result;
            }
            int third = reverse[text.charAt(inIndex + 2)];
            outIndex = next + 1;
            // The byte cast drops the high bits left over from the left shift.
            result[next] = (byte) ((second << 4) | (third >> 2));
            if (outIndex >= result.length) {
                return result;
            }
            // Here too the cast keeps only the low eight bits of third << 6.
            result[outIndex] = (byte) (reverse[text.charAt(inIndex + 3)] | (third << 6));
            outIndex++;
        }
        return result;
    }

    // URL-safe alphabet: A-Z, a-z, 0-9, '-', '_'
    static {
        // The loop order fixes the values: A-Z are 0 to 25, a-z are 26 to 51, digits are 52 to 61,
        // then '-' is 62 and '_' is 63.
        int index = 0;
        int upper = 65;
        while (upper <= 90) {
            base[index] = (char) upper;
            reverse[upper] = index;
            upper = (char) (upper + 1);
            index++;
        }
        int lower = 97;
        while (lower <= 122) {
            base[index] = (char) lower;
            reverse[lower] = index;
            lower = (char) (lower + 1);
            index++;
        }
        int digit = 48;
        while (digit <= 57) {
            base[index] = (char) digit;
            reverse[digit] = index;
            digit = (char) (digit + 1);
            index++;
        }
        base[index] = '-';
        reverse[45] = index;
        int last = index + 1;
        base[last] = '_';
        reverse[95] = last;
    }
}

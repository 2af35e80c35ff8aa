/*
 * Lays out text for fixed-width printing, measuring columns as GBK byte counts through
 * getGbkLength. wrapText either pads a short string to width with padRight, center or padLeft
 * according to the alignment, or breaks a long string into lines of wrapWidth columns and pads the
 * last line. The other members are stand-alone helpers: sumBytes adds unsigned byte values, and
 * toLong, toInt and parseIntOrDefault turn text into numbers, returning a fallback instead of
 * throwing.
 */
package com.sankuai.meituan.print.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.parser.esc.Esc;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class TextLayoutUtil {
    public static final char SPACE = ' ';
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4199033782896806270L);
    }

    /**
     * Adds bytes as unsigned values from 0 to 255, starting at offset, for up to count bytes, and
     * stops at the array end; {(byte) 0xFF, 1} sums to 256. A null or empty array gives 0, and a
     * negative offset with a positive count throws ArrayIndexOutOfBoundsException.
     */
    public static int sumBytes(byte[] bytes, int offset, int count) {
        if (bytes == null || bytes.length <= 0) {
            return 0;
        }
        int sum = 0;
        for (int index = offset; index < bytes.length && index < offset + count; index++) {
            sum += bytes[index] & 255;
        }
        return sum;
    }

    /**
     * Returns -1 only when GBK is unavailable; a null string throws NullPointerException to the
     * caller.
     */
    public static int getGbkLength(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bd1e018d8193eb18da3920840e15306d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bd1e018d8193eb18da3920840e15306d")).intValue();
        }
        try {
            return str.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Widths are counted in GBK bytes: double-byte characters take two columns.
    public static List<String> wrapText(String text, int width, Esc.AlignEnum align, boolean useWrapWidth, int wrapWidth) {
        Object[] objArr = {text, Integer.valueOf(width), align, Byte.valueOf(useWrapWidth ? (byte) 1 : 0), Integer.valueOf(wrapWidth)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7c12fa4f1f5def72d5f76d27bc38114f", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7c12fa4f1f5def72d5f76d27bc38114f");
        }
        // Any exception, such as the NullPointerException from a null text, is printed, and the
        // lines built so far are returned, possibly none.
        ArrayList lines = new ArrayList();
        try {
            // Text that fits becomes one line padded to exactly width columns; a null or
            // unrecognised alignment pads on the right.
            if (getGbkLength(text) <= width) {
                if (align == Esc.AlignEnum.LEFT) {
                    lines.add(padRight(text, width));
                } else if (align == Esc.AlignEnum.CENTER) {
                    lines.add(center(text, width));
                } else if (align == Esc.AlignEnum.RIGHT) {
                    lines.add(padLeft(text, width));
                } else {
                    lines.add(padRight(text, width));
                }
                return lines;
            }
            // Without useWrapWidth, lines wrap at width itself.
            if (!useWrapWidth) {
                wrapWidth = width;
            }
            char[] charArray = text.toCharArray();
            int lineWidth = 0;
            int lineStart = 0;
            int lineLength = 0;
            for (char c : charArray) {
                // A character whose GBK form takes more than one byte counts as two columns; any
                // other character counts as one.
                int charBytes = Character.toString(c).getBytes("GBK").length;
                int charWidth = 2;
                if (charBytes <= 1) {
                    charWidth = 1;
                }
                lineWidth += charWidth;
                lineLength++;
                // For example, wrapping "abcdefg" at 5 emits "abcde" once the count reaches 5 and
                // then resets the counters, leaving "fg" for the tail.
                if (lineWidth >= wrapWidth) {
                    if (lineWidth > wrapWidth) {
                        // The double-width character does not fit: pad the line and carry the character over.
                        lineLength--;
                        StringBuilder sb = new StringBuilder();
                        sb.append(new String(charArray, lineStart, lineLength));
                        sb.append(Character.toString(' '));
                        lines.add(sb.toString());
                        lineStart += lineLength;
                        // The carried character starts the new line at two columns and length one.
                        // With wrapWidth 5 and character widths 1, 1, 2, 2, the total reaches 6 on
                        // the fourth character. The first three characters plus a space then fill
                        // the 5 columns.
                        lineWidth = 2;
                        lineLength = 1;
                    } else if (lineWidth == wrapWidth) {
                        lines.add(new String(charArray, lineStart, lineLength));
                        lineStart += lineLength;
                        lineLength = 0;
                        lineWidth = 0;
                    }
                }
            }
            // Leftover characters form the last line. lineWidth still holds their column count, so
            // the padding brings that count up to the target: "fg" at width 5 gets three spaces.
            if (lineStart != text.length()) {
                StringBuilder lastLine = new StringBuilder(new String(charArray, lineStart, charArray.length - lineStart));
                if (useWrapWidth) {
                    // With a separate wrap width, the tail is padded to width if it fits there and
                    // toward wrapWidth otherwise; a negative difference adds no spaces.
                    if (lineWidth <= width) {
                        for (int pad = 0; pad < width - lineWidth; pad++) {
                            lastLine.append(Character.toString(' '));
                        }
                    } else {
                        for (int pad = 0; pad < wrapWidth - lineWidth; pad++) {
                            lastLine.append(Character.toString(' '));
                        }
                    }
                } else {
                    for (int pad = 0; pad < wrapWidth - lineWidth; pad++) {
                        lastLine.append(Character.toString(' '));
                    }
                }
                lines.add(lastLine.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Appends spaces until the GBK width reaches i; longer text is returned untrimmed.
     */
    private static String padRight(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6acc12760b5f6bb2fc808143f4ba3abb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6acc12760b5f6bb2fc808143f4ba3abb");
        }
        StringBuilder sb = new StringBuilder(str);
        int gbkLength = i - getGbkLength(str);
        for (int pad = 0; pad < gbkLength; pad++) {
            sb.append(Character.toString(' '));
        }
        return sb.toString();
    }

    /**
     * Spaces alternate right then left, so an odd surplus puts the extra space on the right: "ab"
     * centred in 5 becomes " ab  ". Text already at or over i columns gets no padding.
     */
    public static String center(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "038a94d332541f9dd4637820405ca4f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "038a94d332541f9dd4637820405ca4f1");
        }
        StringBuilder sb = new StringBuilder(str);
        int gbkLength = i - getGbkLength(str);
        int pad = 0;
        while (pad < gbkLength) {
            if (pad % 2 == 0) {
                sb.append(Character.toString(' '));
            } else {
                sb.insert(0, Character.toString(' '));
            }
            pad++;
        }
        return sb.toString();
    }

    /**
     * Inserts the spaces at the front, right-aligning the text in i GBK columns; longer text is
     * not trimmed.
     */
    private static String padLeft(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6f39d2a91fff9f1f6450e65b52108106", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6f39d2a91fff9f1f6450e65b52108106");
        }
        StringBuilder sb = new StringBuilder(str);
        int gbkLength = i - getGbkLength(str);
        for (int pad = 0; pad < gbkLength; pad++) {
            sb.insert(0, Character.toString(' '));
        }
        return sb.toString();
    }

    /**
     * Any parse failure, null included, is logged through PrintLogger and gives 0.
     */
    public static long toLong(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b259849377e2fcae8331353ff34b9e24", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b259849377e2fcae8331353ff34b9e24")).longValue();
        }
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            PrintLogger.logStackTrace(e);
            return 0;
        }
    }

    /**
     * Null gives 0. Any other object is parsed from its toString(), so Integer 7 and "7" both give
     * 7, while "7.5" gives 0.
     */
    private static int toInt(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "67d0b9229c5bc6ebf8e1672d1d73e1c9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "67d0b9229c5bc6ebf8e1672d1d73e1c9")).intValue();
        } else if (obj == null) {
            return 0;
        } else {
            return parseIntOrDefault(obj.toString(), 0);
        }
    }

    /**
     * After logging the exception, returns i for null, empty, non-numeric or out-of-range text.
     */
    public static int parseIntOrDefault(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "52451380f755e17f5df22e12895ef576", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "52451380f755e17f5df22e12895ef576")).intValue();
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            PrintLogger.logStackTrace(e);
            return i;
        }
    }
}

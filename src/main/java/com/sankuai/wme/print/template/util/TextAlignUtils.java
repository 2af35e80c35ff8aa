/*
 * Lays out text for a fixed-width printer by measuring width in GBK bytes, so a character that
 * encodes to more than one byte takes two columns. wrapText pads a string that fits within padLen
 * using the pad helper for the chosen alignment. A longer string is cut into chunks of at most
 * maxPadLen columns, and only the last chunk is space-padded. Every width is measured through
 * gbkLength or the same per-character GBK check, and the class keeps no state between calls.
 */
package com.sankuai.wme.print.template.util;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.print.template.esc.Esc;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 按GBK字节宽度计算折行，同时支持左对齐、居中对齐和右对齐.
 */
public final class TextAlignUtils {

    public static final char SPACE_CHAR = ' ';

    static {
        Paladin.record(2673430190633237478L);
    }

    /**
     * 获取字符串的字节数.
     *
     * @param str 文本
     * @return 文本字节数
     */
    public static int gbkLength(String str) {
        // Stays -1 only when the runtime has no GBK charset; otherwise it is the encoded byte
        // count, e.g. "ab中" gives 1 + 1 + 2 = 4.
        int len = -1;
        try {
            len = str.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return len;
    }

    /**
     * 折行处理
     * @param str 原文
     * @param padLen 填充长度
     * @param align 对齐方式
     * @param useMaxPadding 使用最大填充
     * @param maxPadLen 最大填充长度
     * @return  List<String>
     */
    public static List<String> wrapText(String str, int padLen, Esc.AlignEnum align, boolean useMaxPadding, int maxPadLen) {
        List<String> lines = new ArrayList<String>();
        try {

            // Alignment applies only in this single-line case; wrapped output below is never
            // aligned. E.g. "中文" (width 4) with padLen 6 and CENTER yields " 中文 ".
            if (gbkLength(str) <= padLen) {
                if (align == Esc.AlignEnum.LEFT) {
                    lines.add(padRight(str, padLen));
                } else if (align == Esc.AlignEnum.CENTER) {
                    lines.add(padCenter(str, padLen));
                } else if (align == Esc.AlignEnum.RIGHT) {
                    lines.add(padLeft(str, padLen));
                } else {
                    // A null or unrecognised alignment is treated as LEFT, with the text first and
                    // spaces after it.
                    lines.add(padRight(str, padLen));
                }
            } else {
                // 上一次切割的索引
                int lastIndx = 0;
                int count = 0;
                int currLen = 0;
                // Without max padding, chunks are cut at padLen itself.
                if (!useMaxPadding) {
                    maxPadLen = padLen;
                }
                char[] in = str.toCharArray();
                for (char i : in) {

                    // Width is decided per UTF-16 char: two columns if its GBK encoding is longer
                    // than one byte, otherwise one.
                    boolean is2Bytes = Character.toString(i).getBytes("GBK").length > 1;
                    if (is2Bytes) {
                        currLen += 2;
                    } else {
                        currLen += 1;
                    }
                    count++;
                    // Trace with maxPadLen 4 and "a中中": widths 1, 3, then 5 > 4, so "a中" plus a
                    // space is emitted and the last "中" carries over to the next chunk.
                    if (currLen >= maxPadLen) {
                        if (currLen > maxPadLen) {
                            count = count - 1;
                            lines.add(new String(in, lastIndx, count) + SPACE_CHAR);
                            lastIndx = lastIndx + count;
                            // An overshoot can only come from a two-column char, because an exact
                            // fit resets the counters, so the carried-over char restarts the count
                            // at width 2 and count 1.
                            currLen = 2;//如果单独有一个字符且是中文，也计算宽度
                            count = 1;
                        } else if (currLen == maxPadLen) {
                            lines.add(new String(in, lastIndx, count));
                            lastIndx = lastIndx + count;
                            currLen = 0;
                            count = 0;
                        }

                    }
                }

                // A remainder exists only when the text did not end exactly on a cut, so text that
                // fills whole chunks gets no extra line.
                if (lastIndx != str.length()) {
                    StringBuilder lastSb = new StringBuilder(new String(in, lastIndx, in.length - lastIndx));
                    // With max padding, a remainder no wider than padLen is padded to padLen,
                    // otherwise to maxPadLen; e.g. padLen 6, maxPadLen 10, remainder width 4 gives
                    // 2 spaces.
                    if (useMaxPadding) {
                        if (currLen <= padLen) {
                            for (int i = 0; i < padLen - currLen; i++) {
                                lastSb.append(SPACE_CHAR);
                            }
                        } else {
                            for (int i = 0; i < maxPadLen - currLen; i++) {
                                lastSb.append(SPACE_CHAR);
                            }
                        }
                    } else {
                        for (int i = 0; i < maxPadLen - currLen; i++) {
                            lastSb.append(SPACE_CHAR);
                        }
                    }
                    lines.add(lastSb.toString());
                }
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller gets whatever lines were added
            // before it, possibly none.
            e.printStackTrace();
        }
        return lines;
    }

    /*
     * 右-填充
     */
    private static String padRight(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        int gbkLen = gbkLength(str);
        // When str is already wider than len, count is negative, the loop does not run and str
        // comes back unpadded.
        int count = len - gbkLen;
        for (int i = 0; i < count; i++) {
            sb.append(SPACE_CHAR);
        }
        return sb.toString();
    }

    /*
     * 居中填充
     */
    public static String padCenter(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        int gbkLen = gbkLength(str);
        int count = len - gbkLen;
        // Spaces alternate starting on the right, so an odd count puts the extra space on the
        // right: count 3 gives right, left, right.
        for (int i = 0; i < count; i++) {
            if (i % 2 == 0) {
                sb.append(SPACE_CHAR);
            } else {
                sb.insert(0, SPACE_CHAR);
            }
        }
        return sb.toString();
    }

    /*
     * 左-填充
     */
    private static String padLeft(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        int gbkLen = gbkLength(str);
        int count = len - gbkLen;
        for (int i = 0; i < count; i++) {
            sb.insert(0, SPACE_CHAR);
        }
        return sb.toString();
    }
}

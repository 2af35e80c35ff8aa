/*
 * Collects printer command byte sequences for alignment, bold, size, underline, line feed, init
 * and cut as shared static arrays. It also has two private builders for commands that take
 * parameters. initBytes and lineFeedBytes hold the same values as in EscByteConstants, while
 * cutBytes differs.
 */
package com.sankuai.meituan.print.service.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EscPosBytes {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte[] alignLeftBytes;
    public static final byte[] alignCenterBytes;
    public static final byte[] alignRightBytes;
    public static final byte[] boldOnBytes;
    public static final byte[] boldOffBytes;
    public static final byte[] sizeNormalBytes;
    public static final byte[] doubleHeightBytes;
    public static final byte[] doubleSizeBytes;
    public static final byte[] initBytes;
    public static final byte[] lineFeedBytes;
    public static final byte[] underlineOnBytes;
    public static final byte[] underlineOffBytes;
    public static final byte[] cutBytes;

    static {
        Paladin.record(2840180153419945600L);
        // The arrays are created once in this block and shared, so writing into one changes it for
        // every user.
        alignLeftBytes = new byte[]{27, 97, 0};
        alignCenterBytes = new byte[]{27, 97, 1};
        alignRightBytes = new byte[]{27, 97, 2};
        boldOnBytes = new byte[]{27, 69, 1};
        boldOffBytes = new byte[]{27, 69, 0};
        sizeNormalBytes = new byte[]{29, 33, 0};
        doubleHeightBytes = new byte[]{27, 33, 16};
        doubleSizeBytes = new byte[]{29, 33, 17};
        initBytes = new byte[]{27, 64};
        lineFeedBytes = new byte[]{10};
        underlineOnBytes = new byte[]{27, 45, 2};
        underlineOffBytes = new byte[]{27, 45, 0};
        cutBytes = new byte[]{29, 86, 0};
    }

    /**
     * Returns a new three-byte array on each call, with the count as the last byte. Java bytes are
     * signed, so counts above 127 must be passed as casts such as (byte) 200.
     */
    private static byte[] feedLinesBytes(byte lines) {
        return new byte[]{27, 100, lines};
    }

    /**
     * Returns a new four-byte array whose last two bytes are horizontal then vertical, in that
     * order.
     */
    private static byte[] motionUnitsBytes(byte horizontal, byte vertical) {
        return new byte[]{29, 80, horizontal, vertical};
    }
}

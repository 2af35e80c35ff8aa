/*
 * Exposes fixed printer command byte sequences as shared static arrays. The first static block
 * runs Paladin.record, and the second, which runs after it in source order, fills in the five
 * arrays.
 */
package com.sankuai.meituan.print.service.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EscByteConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte[] cutBytes;
    public static final byte[] doubleWidthOffBytes;
    public static final byte[] doubleWidthOnBytes;
    public static final byte[] initBytes;
    public static final byte[] lineFeedBytes;

    static {
        Paladin.record(-1494601311332174198L);
    }

    static {
        // Each array is a single instance shared by every reader, so writing into one would change
        // the bytes every other user sends.
        byte[] bArr = {27, 64};
        initBytes = bArr;
        byte[] bArr2 = {10};
        lineFeedBytes = bArr2;
        byte[] bArr3 = {27, 87, 1};
        doubleWidthOnBytes = bArr3;
        byte[] bArr4 = {27, 87, 0};
        doubleWidthOffBytes = bArr4;
        byte[] bArr5 = {27, 105, 0};
        cutBytes = bArr5;
    }
}

/*
 * Recovers a millisecond timestamp from a 64-bit message id by dropping its low 22 bits and adding
 * a fixed epoch. Each method first lets PatchProxy handle the call when changeQuickRedirect
 * supports it.
 */
package com.sankuai.xm.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MessageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long TWEPOCH = 1361753741828L;

    public MessageUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa448bb99b457b3e0c4bc12adff268ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa448bb99b457b3e0c4bc12adff268ac", new Class[0], Void.TYPE);
        }
    }

    /**
     * For j = 4194304 (1 << 22), j >> 22 is 1, so the result is TWEPOCH + 1; the shift is
     * arithmetic, so a negative id yields a time before TWEPOCH.
     */
    public static long msgId2Sts(long j) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "41bbdf9673d543845eae4e6e652c739f", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "41bbdf9673d543845eae4e6e652c739f", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        // Zero maps to zero rather than to TWEPOCH, which the formula would give.
        if (j == 0) {
            return 0;
        }
        // the bits above the low 22 hold milliseconds since TWEPOCH
        return (j >> 22) + TWEPOCH;
    }
}

/*
 * Reports memory figures: the byte size of a bitmap's pixel data, and an estimate of how much more
 * the Java heap can still hold before reaching its limit.
 */
package com.sankuai.xm.ui.imagepick;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MemoryUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MemoryUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86ecc9db49e1d29cc390d1c0664786b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86ecc9db49e1d29cc390d1c0664786b8", new Class[0], Void.TYPE);
        }
    }

    public static int getBitmapMemory(Bitmap bitmap) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, "289c00a97321a58b438d1c50c41df42b", 4611686018427387904L, new Class[]{Bitmap.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, "289c00a97321a58b438d1c50c41df42b", new Class[]{Bitmap.class}, Integer.TYPE)).intValue();
        }
        // A null bitmap counts as 0 bytes, so callers can sum sizes without checking.
        if (bitmap == null) {
            return 0;
        }
        // Row bytes times height, e.g. a 100x100 ARGB_8888 bitmap gives 40000.
        return bitmap.getByteCount();
    }

    public static long getFreeMemory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bd575c6a55d295e8d2ade739949cc589", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bd575c6a55d295e8d2ade739949cc589", new Class[0], Long.TYPE)).longValue();
        }
        // Heap still allowed to grow (max minus total) plus free space inside the current heap,
        // e.g. max 256 MB, total 64 MB, free 16 MB gives 208 MB.
        return Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()
                + Runtime.getRuntime().freeMemory();
    }
}

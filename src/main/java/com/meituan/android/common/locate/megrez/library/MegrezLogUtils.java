/*
 * Gates debug logging: d writes msg to Log.d under a fixed tag only after setLogEnable(true), and
 * logging starts off. The flag is static, so one setLogEnable call affects every later caller of d
 * in the process. Each method first checks PatchProxy.isSupport and, when a redirect applies,
 * dispatches through PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.android.common.locate.megrez.library;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MegrezLogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The tag keeps its trailing space in logcat output.
     */
    private static final String TAG = "MegrezLogUtils ";
    private static boolean isLogEnable;

    public MegrezLogUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89d7b2be0ce540b8c163781c8aa99692", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89d7b2be0ce540b8c163781c8aa99692", new Class[0], Void.TYPE);
        }
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e557f58b3beed4d913b0bba925bb61a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e557f58b3beed4d913b0bba925bb61a4", new Class[0], Void.TYPE);
        } else {
            // Logging stays off until setLogEnable(true) is called.
            isLogEnable = false;
        }
    }

    public static void setLogEnable(boolean enable) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1aa059840fcbdbd8d6954a5a25fc7ca9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1aa059840fcbdbd8d6954a5a25fc7ca9", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Calling with false silences later d calls again.
            isLogEnable = enable;
        }
    }

    public static void d(String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "901cb56807383818f7d06773cfe3fcd3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "901cb56807383818f7d06773cfe3fcd3", new Class[]{String.class}, Void.TYPE);
        } else if (isLogEnable) {
            Log.d(TAG, msg);
        }
    }
}

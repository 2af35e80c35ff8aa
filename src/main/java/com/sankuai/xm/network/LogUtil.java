/*
 * Forwards network-layer log calls to MLog under the fixed tag "network", with one static method
 * per level from verbose to error and two more error methods that carry a Throwable. Each method
 * first asks PatchProxy whether a replacement is registered. If one is, the call is dispatched to
 * it and MLog is not called, so only one of the two paths runs per call. The class keeps no state
 * of its own apart from the static changeQuickRedirect handle that every check passes to
 * PatchProxy.
 */
package com.sankuai.xm.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.MLog;

import pnf.this_.object.does.not.Exist;

public class LogUtil {
    /**
     * Shared by all methods here as the lookup handle given to PatchProxy.isSupport and
     * accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Construction does nothing beyond the patch check, since every logging method is static.
     */
    public LogUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7ec8208840560880d7e37a5a62ecf96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7ec8208840560880d7e37a5a62ecf96", new Class[0], Void.TYPE);
        }
    }

    /**
     * Lowest level. The format and args are passed through untouched, so any formatting happens
     * inside MLog.
     */
    public static void v(String format, Object... args) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // The args array is wrapped as a single element of the dispatch array, so a replacement
        // receives it as one Object[] and not spread out.
        if (PatchProxy.isSupport(new Object[]{format, args}, null, changeQuickRedirect, true, "dc90c5d7835eb54bfbc0a9691271a1c0", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, args}, null, changeQuickRedirect, true, "dc90c5d7835eb54bfbc0a9691271a1c0", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else {
            MLog.v("network", format, args);
        }
    }

    /**
     * Debug level, with the same pass-through and patch check as v.
     */
    public static void d(String format, Object... args) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{format, args}, null, changeQuickRedirect, true, "19227058308d07ed1a7182031c8135fc", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, args}, null, changeQuickRedirect, true, "19227058308d07ed1a7182031c8135fc", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else {
            MLog.d("network", format, args);
        }
    }

    public static void i(String format, Object... args) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{format, args}, null, changeQuickRedirect, true, "a237e4eaba624c5a3e56e495ffb08e06", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, args}, null, changeQuickRedirect, true, "a237e4eaba624c5a3e56e495ffb08e06", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else {
            MLog.i("network", format, args);
        }
    }

    /**
     * Warning level, forwarded the same way as the levels above.
     */
    public static void w(String format, Object... args) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{format, args}, null, changeQuickRedirect, true, "d536a2ed1e0e069808238a32abe61d35", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, args}, null, changeQuickRedirect, true, "d536a2ed1e0e069808238a32abe61d35", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else {
            MLog.w("network", format, args);
        }
    }

    /**
     * Error level with a format string; the two overloads below cover a bare Throwable and a
     * Throwable with a message.
     */
    public static void e(String format, Object... args) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{format, args}, null, changeQuickRedirect, true, "71bdb30fdb78d4191cd8a7b04af2c1f5", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{format, args}, null, changeQuickRedirect, true, "71bdb30fdb78d4191cd8a7b04af2c1f5", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else {
            MLog.e("network", format, args);
        }
    }

    /**
     * Logs only the throwable, with no message text.
     */
    public static void e(Throwable tr) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tr}, null, changeQuickRedirect, true, "0d47b28662414059ceeb7820aab97cbd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tr}, null, changeQuickRedirect, true, "0d47b28662414059ceeb7820aab97cbd", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            MLog.e("network", tr);
        }
    }

    /**
     * The Throwable comes first, so a call such as e(ex, "send failed", id) can only match this
     * overload and not e(String, Object...).
     */
    public static void e(Throwable tr, String format, Object... args) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tr, format, args}, null, changeQuickRedirect, true, "b0cd3ff836ef0512371b5cc2701a2f14", 4611686018427387904L, new Class[]{Throwable.class, String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tr, format, args}, null, changeQuickRedirect, true, "b0cd3ff836ef0512371b5cc2701a2f14", new Class[]{Throwable.class, String.class, Object[].class}, Void.TYPE);
        } else {
            MLog.e("network", tr, format, args);
        }
    }
}

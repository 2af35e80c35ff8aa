/*
 * Holds one process-wide logging switch and a set of static entry points that take a tag and a
 * message at info, error and debug levels, each with an overload that also takes a Throwable.
 * Every method, the constructor and the static initializer first ask PatchProxy.isSupport whether
 * a redirect is installed on changeQuickRedirect for that exact signature. If one is, they hand
 * their arguments to PatchProxy.accessDispatch and skip the local body. The switch sEnable is
 * shared static state, written by class initialization and by enable. The logging entry points do
 * no local work beyond this dispatch check.
 */
package com.meituan.android.common.performance.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class LogUtil {
    /**
     * Redirect target consulted by every method of this class; while it leaves isSupport false,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so all callers see one value; it is not volatile, so a change made on one thread
     * carries no visibility guarantee for readers on other threads.
     */
    private static boolean sEnable;

    static {
        Exist.check(Exist.exists() ? 1 : 0);
        // The initializer goes through the same dispatch check, so a redirect present when the
        // class loads replaces the default assignment below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8b7b436f5d148a5c6dac1f774b09ba8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8b7b436f5d148a5c6dac1f774b09ba8e", new Class[0], Void.TYPE);
        } else {
            // Starts disabled; the switch stays off until enable(true) is called.
            sEnable = false;
        }
    }

    /**
     * Does nothing locally, since every member is static and an instance carries no state.
     */
    public LogUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19e386d6e2d457369f69e80d362a8257", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19e386d6e2d457369f69e80d362a8257", new Class[0], Void.TYPE);
        }
    }

    public static void enable(boolean enable) {
        Exist.check(Exist.exists() ? 1 : 0);
        // The boolean travels as a Byte of 1 or 0 in the argument array while the type list still
        // declares the primitive boolean, so the signature key matches this method.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b8dc5177aff4fe174fc7927c3c695b31", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b8dc5177aff4fe174fc7927c3c695b31", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Last writer wins; nothing orders concurrent calls against each other.
            sEnable = enable;
        }
    }

    public static void i(final String tag, final String msg) {
        Exist.check(Exist.exists() ? 1 : 0);
        // The two-argument and three-argument overloads use separate signature keys, so a redirect
        // can target one overload without the other.
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "0b535945deac6c0d4c5a8d2f3c64e3f4", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "0b535945deac6c0d4c5a8d2f3c64e3f4", new Class[]{String.class, String.class}, Void.TYPE);
        }
    }

    public static void i(final String tag, final String msg, Throwable e) {
        Exist.check(Exist.exists() ? 1 : 0);
        // The Throwable goes into the argument array unchanged, including when it is null.
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "2e33fec4d72d1221fc25759191a09a6b", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "2e33fec4d72d1221fc25759191a09a6b", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        }
    }

    public static void e(final String tag, final String msg) {
        Exist.check(Exist.exists() ? 1 : 0);
        // Same shape as the info overloads, with its own key for the error level.
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a6455f43b253d869ea8adb5caffb2f57", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a6455f43b253d869ea8adb5caffb2f57", new Class[]{String.class, String.class}, Void.TYPE);
        }
    }

    public static void e(final String tag, final String msg, Throwable e) {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "ea549f21529344c7e8b04e9f8917a346", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "ea549f21529344c7e8b04e9f8917a346", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        }
    }

    public static void d(final String tag, final String msg) {
        Exist.check(Exist.exists() ? 1 : 0);
        // Debug entry point; like the others it has no local body, so without a redirect the call
        // returns at once.
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "317924285abaa746532dca553fe11a03", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "317924285abaa746532dca553fe11a03", new Class[]{String.class, String.class}, Void.TYPE);
        }
    }

    public static void d(final String tag, final String msg, Throwable e) {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "831b2752201224f212e31882912c548c", 4611686018427387904L, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "831b2752201224f212e31882912c548c", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        }
    }
}

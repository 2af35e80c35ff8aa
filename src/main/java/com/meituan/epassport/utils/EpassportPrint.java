/*
 * Gates android.util.Log behind one global switch: each method hands its tag, message and optional
 * throwable to the matching Log level only while LOG_DEBUG is true. The switch starts false and is
 * a public mutable static, so any code can turn output on or off for the whole process at runtime,
 * and messages sent while it is off are lost, not queued. GsonUtil reports its failures through e,
 * so those are silent too unless the switch is on.
 */
package com.meituan.epassport.utils;

import android.util.Log;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpassportPrint {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every call, so a change takes effect from the next log call on.
     */
    public static boolean LOG_DEBUG = false;

    static {
        PaladinResolver.register("7e4824477cae8bef64dcd12954d1dd06");
    }

    public static void v(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "b6f0c9193a16619c86bc9b09145c7aa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "b6f0c9193a16619c86bc9b09145c7aa2");
            return;
        }
        // When the switch is off, the caller has still built msg; only the Log call is skipped.
        if (LOG_DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "649adf823f237696e0ae7caee680a5f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "649adf823f237696e0ae7caee680a5f2");
            return;
        }
        if (LOG_DEBUG) {
            // Same gate, info level.
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "0625fa72dbe6bfc7355b82f873229eee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "0625fa72dbe6bfc7355b82f873229eee");
            return;
        }
        if (LOG_DEBUG) {
            // Same gate, debug level.
            Log.d(tag, msg);
        }
    }

    /**
     * w and e each have a second overload taking a throwable; the two-argument forms log only the
     * message.
     */
    public static void w(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "657b3feee8c35aba70c5074ac3f5dff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "657b3feee8c35aba70c5074ac3f5dff6");
            return;
        }
        if (LOG_DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "4b859063a4349a51c80a33501f0bab6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "4b859063a4349a51c80a33501f0bab6a");
            return;
        }
        if (LOG_DEBUG) {
            // Same gate, error level.
            Log.e(tag, msg);
        }
    }

    /**
     * Passes the throwable on so Log prints its stack trace after the message.
     */
    public static void w(String tag, String msg, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, throwable}, null, changeQuickRedirect, true, "8a42c73c9f451ba443c79718d57374d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, throwable}, null, changeQuickRedirect, true, "8a42c73c9f451ba443c79718d57374d6");
            return;
        }
        if (LOG_DEBUG) {
            Log.w(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, throwable}, null, changeQuickRedirect, true, "4144f1de2acfe855344ad6e8f4fa6225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, throwable}, null, changeQuickRedirect, true, "4144f1de2acfe855344ad6e8f4fa6225");
            return;
        }
        if (LOG_DEBUG) {
            // Used by GsonUtil for its caught exceptions, so those stack-free messages appear only
            // while LOG_DEBUG is true.
            Log.e(tag, msg, throwable);
        }
    }

}

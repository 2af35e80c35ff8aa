/*
 * Gates Android logcat output behind one static flag, enabled, which the static block sets to
 * false, so the info, debug, verbose, error and warn wrappers write nothing until that field
 * becomes true. Each wrapper logs under either the fixed MTPlayer tag or a tag from the caller,
 * sometimes with a Throwable. It passes the message through nonNullText before calling
 * android.util.Log. nonNullText and reportError first ask PatchProxy whether a replacement is
 * registered, and if so they return its dispatch result instead of running their own body.
 */
package com.meituan.android.mtplayer.video.utils;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayerLog {
    public static final String TAG = "MTPlayer";
    public static final String TAG_PROXY = "Proxy";
    public static final String TAG_PRE_DOWNLOAD = "PreDownload";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is public and not final, so code outside this class can turn logging on. Every
     * wrapper reads it again on each call rather than keeping a copy.
     */
    public static boolean enabled;

    static {
        Paladin.record(-2730259667798321006L);
        enabled = false;
    }

    private static void enable() {
        enabled = true;
    }

    private static void disable() {
        enabled = false;
    }


    /**
     * The default-tag variants log under TAG ("MTPlayer"). The overloads that take a tag let
     * callers pass TAG_PROXY, TAG_PRE_DOWNLOAD or any other string.
     */
    private static void infoDefault(String msg) {
        if (enabled) {
            Log.i(TAG, nonNullText(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, nonNullText(msg));
        }
    }

    private static void infoWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.i(tag, nonNullText(msg), e);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // debug
    ///////////////////////////////////////////////////////////////////////////

    private static void debugDefault(String msg) {
        if (enabled) {
            Log.d(TAG, nonNullText(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, nonNullText(msg));
        }
    }

    private static void debugWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.d(tag, nonNullText(msg), e);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // verbose
    ///////////////////////////////////////////////////////////////////////////

    private static void verboseDefault(String msg) {
        if (enabled) {
            Log.v(TAG, nonNullText(msg));
        }
    }

    private static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, nonNullText(msg));
        }
    }


    private static void verboseWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.v(tag, nonNullText(msg), e);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // error
    ///////////////////////////////////////////////////////////////////////////

    private static void errorDefault(String msg) {
        if (enabled) {
            Log.e(TAG, nonNullText(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, nonNullText(msg));
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.e(tag, nonNullText(msg), e);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // warn
    ///////////////////////////////////////////////////////////////////////////

    private static void warnDefault(String msg) {
        if (enabled) {
            Log.w(TAG, nonNullText(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, nonNullText(msg));
        }
    }

    private static void warnWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.w(tag, nonNullText(msg), e);
        }
    }

    /**
     * A null message becomes the literal text "null", and any other text is returned unchanged;
     * for example "buffering" stays "buffering".
     */
    private static String nonNullText(String text) {
        Object[] args = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the
        // dispatched result is cast to String and returned, and the null check below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "d462a9f22a584ea00bc2ecf1ca5ea08c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d462a9f22a584ea00bc2ecf1ca5ea08c");
        }
        if (text == null) {
            return "null";
        }
        return text;
    }

    /**
     * Logs msg at error level under TAG, as errorDefault does, but first offers the call to
     * PatchProxy and returns early if a replacement handled it.
     */
    private static void reportError(String msg) {
        Object[] args = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "672337b906b46d7a0e49a19903b612eb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "672337b906b46d7a0e49a19903b612eb");
            return;
        }
        if (enabled) {
            Log.e(TAG, nonNullText(msg));
        }
    }
}

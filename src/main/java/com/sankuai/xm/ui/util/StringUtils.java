/*
 * Formats byte counts as readable sizes, checks whether text is an http or https URL, and looks up
 * resource strings with a fallback. The static initializer creates a shared formatter and a set of
 * resource ids whose lookup failed; both are static and shared by every caller. isHttpUrl combines
 * the case-limited prefix test in startWithHttp with the full-pattern test in isUrl. getString
 * records failed ids so that later calls skip the lookup.
 */
package com.sankuai.xm.ui.util;

import android.content.Context;
import android.util.Patterns;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The pattern "0.##" keeps at most two fraction digits and drops trailing zeros: 1.5 becomes
     * "1.5" and 2.0 becomes "2".
     */
    private static DecimalFormat DECIMAL_FORMAT;
    // resource ids whose lookup failed before; skipped on later calls
    private static Set sStringSet;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When this static initializer is dispatched, neither field is created here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "12387d69ecf7f6850b2de6f40a307e60", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "12387d69ecf7f6850b2de6f40a307e60", new Class[0], Void.TYPE);
        } else {
            DECIMAL_FORMAT = new DecimalFormat("0.##");
            sStringSet = new HashSet();
        }
    }

    public StringUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "604df2af989a58ccfddc171e67ab7fff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "604df2af989a58ccfddc171e67ab7fff", new Class[0], Void.TYPE);
        }
    }

    public static String formatFileSize(double d) {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses binary steps of 1024, from 1024^3 down. For example, 1536 gives "1.5KB", 1048576
        // gives "1MB" and 500 gives "500B". Values below 1024, including negatives, take the B
        // branch.
        return PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "42eeb8828324085d8ed78567e51185f2", 4611686018427387904L, new Class[]{Double.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "42eeb8828324085d8ed78567e51185f2", new Class[]{Double.TYPE}, String.class) : d >= 1.073741824E9d ? DECIMAL_FORMAT.format(d / 1.073741824E9d) + "GB" : d >= 1048576.0d ? DECIMAL_FORMAT.format(d / 1048576.0d) + "MB" : d >= 1024.0d ? DECIMAL_FORMAT.format(d / 1024.0d) + "KB" : DECIMAL_FORMAT.format(d) + "B";
    }

    public static boolean isHttpUrl(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        // && short-circuits, so isUrl is not evaluated when the prefix test fails.
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "b362feff128f32439c24960f72366c79", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "b362feff128f32439c24960f72366c79", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : startWithHttp(str) && isUrl(str);
    }

    public static boolean startWithHttp(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "89c1343f1da4beb5200e4c3a1898004a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "89c1343f1da4beb5200e4c3a1898004a", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : str != null && (str.startsWith("http://") || str.startsWith("https://") || str.startsWith("Http://") || str.startsWith("Https://"));
    }

    public static boolean isUrl(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        // matches() requires the whole string to fit Patterns.WEB_URL rather than only containing
        // a URL. Null returns false.
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "920b8e8d14f9596b9002714112c7d6ef", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "920b8e8d14f9596b9002714112c7d6ef", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : str != null && Patterns.WEB_URL.matcher(str).matches();
    }

    public static String getString(Context context, int i, String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i), str}, null, changeQuickRedirect, true, "f5b9f5a6ee53344b32d7035feaa8a065", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(i), str}, null, changeQuickRedirect, true, "f5b9f5a6ee53344b32d7035feaa8a065", new Class[]{Context.class, Integer.TYPE, String.class}, String.class);
        }
        // A null context returns an empty string, not the fallback str.
        if (context == null) {
            return "";
        }
        // An id that threw before skips the lookup and returns the fallback. The set only grows in
        // the code shown, so an id that fails once keeps returning the fallback for the rest of
        // the process.
        if (!sStringSet.contains(Integer.valueOf(i))) {
            try {
                // On success the resource text replaces the fallback. On an exception str keeps
                // the caller's fallback and the id is recorded.
                str = context.getString(i);
            } catch (Exception e) {
                sStringSet.add(Integer.valueOf(i));
                e.printStackTrace();
            }
        }
        return str;
    }
}

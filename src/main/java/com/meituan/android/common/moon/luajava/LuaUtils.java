/*
 * Formats a throwable's stack frames as plain text, one frame per line; the static block registers
 * a key with PaladinResolver when the class loads.
 */
package com.meituan.android.common.moon.luajava;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LuaUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.register("1f82989e2cac40b6c04dfae896327139");
    }

    public static String stackTrace(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b103a4fbf77df8c7f92dde06a381928", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b103a4fbf77df8c7f92dde06a381928");
        }
        // Each frame's toString gets its own line, so three frames give three lines with a
        // trailing newline. An empty trace gives an empty string, and a null throwable throws
        // NullPointerException.
        StackTraceElement[] ste = e.getStackTrace();
        StringBuilder stringBuilder = new StringBuilder(64);
        for (int i = 0; i < ste.length; i++) {
            stringBuilder.append(ste[i]).append("\n");
        }
        return stringBuilder.toString();
    }
}

/*
 * Decides whether a class name falls under one of four accepted package prefixes. A null or empty
 * name is rejected at once; any other name is accepted only when it starts with one of the listed
 * prefixes.
 */
package com.dianping.codelog.Constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfigUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3398102766185658376L);
    }

    public static boolean isValidOwnClass(String className) {
        boolean valid = true;
        Object[] params = {className};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "66879bcc65a8cd78f74f0eee0083920f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, null, redirect, true, "66879bcc65a8cd78f74f0eee0083920f")).booleanValue();
        }
        if (className == null || className.isEmpty()) {
            return false;
        }
        // Each prefix ends with a dot: "com.dianping.Foo" passes, while "com.dianpingx.Foo" and
        // "org.example.Foo" fail.
        if (!className.startsWith("com.dianping.") && !className.startsWith("com.meituan.") && !className.startsWith("com.sankuai.") && !className.startsWith("com.google.zxing.")) {
            valid = false;
        }
        return valid;
    }
}

/*
 * Builds a new Gson on each call that writes NaN and infinite numbers instead of throwing. It
 * leaves characters such as < and > unescaped, and writes maps with non-string keys as arrays of
 * key/value pairs instead of using each key's toString.
 */
package com.meituan.android.common.locate.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GsonUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2623192923918732174L);
    }

    public static Gson createGson() {
        final ChangeQuickRedirect changeQuickRedirect = GsonUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "dd2157b1a10963024739a0c1e660f69f", 4611686018427387904L)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "dd2157b1a10963024739a0c1e660f69f");
        }
        return new GsonBuilder().serializeSpecialFloatingPointValues().disableHtmlEscaping()
                .enableComplexMapKeySerialization().create();
    }
}

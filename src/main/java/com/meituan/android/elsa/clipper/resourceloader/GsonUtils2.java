/*
 * Small Gson helpers that build a fresh default Gson for each call and turn null input into an
 * empty or null result.
 */
package com.meituan.android.elsa.clipper.resourceloader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class GsonUtils2 {

    static {
        Paladin.record(8483936479562548010L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns an empty string for a null object. Otherwise it returns Gson's JSON for the object's
     * runtime type.
     */
    public static String toJson4(Object obj) {
        if (null == obj) {
            return "";
        }
        Gson gson = new GsonBuilder().create();
        return gson.toJson(obj);
    }

    /**
     * The result type is unchecked: T is whatever the caller assigns to, so a mismatch with cls
     * fails at the caller's cast. Null input, and any exception thrown while parsing, both give
     * null.
     */
    public static <T> T fromJson5(String json, Type cls) {
        Object[] args = {json, cls};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c9fd75836d8b48ff4dd3ce7ce8b6dae4", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c9fd75836d8b48ff4dd3ce7ce8b6dae4");
        }

        if (null == json || null == cls) {
            return null;
        }
        try {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, cls);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}

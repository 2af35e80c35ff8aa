/*
 * Parses JSON into a requested class through one shared lenient Gson instance and turns a null
 * result into a JsonSyntaxException, so callers receive either a non-null object or an exception.
 */
package com.meituan.msc.common.utils;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JsonUtils3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3682162925867353984L);
    }

    /**
     * Lenient mode accepts relaxed JSON such as unquoted names or single-quoted strings; one Gson
     * instance is shared, which Gson supports across threads.
     */
    public static final Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    @NonNull
    public static <T> T parseJson(String json, Class<T> type) throws JsonSyntaxException {
        Object[] args = {json, type};
        ChangeQuickRedirect redirect = JsonUtils3.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d5f1eead9ba94449a2230e985f82e8b8",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d5f1eead9ba94449a2230e985f82e8b8");
        }
        T obj = gson.fromJson(json, type);
        // Gson returns null for null input, empty input or the literal null, so each of those ends
        // in this exception instead of a null return.
        if (obj == null) {
            throw new JsonSyntaxException("result should not be null");
        }

        return obj;
    }
}

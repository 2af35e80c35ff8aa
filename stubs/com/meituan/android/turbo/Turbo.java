// Stand-in for com.meituan.android.turbo.Turbo, the Turbo JSON library's entry point; it hands on to the JsonConverter stand-in (Gson).
package com.meituan.android.turbo;

import com.meituan.android.turbo.exceptions.JsonParseException;

public final class Turbo {

    private Turbo() {
    }

    /** The JSON text of object. */
    public static String toJson(Object object) throws JsonParseException {
        return JsonConverter.toJson(object);
    }
}

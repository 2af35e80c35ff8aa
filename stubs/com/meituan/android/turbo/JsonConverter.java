// Stand-in for com.meituan.android.turbo.JsonConverter: static JSON conversion of the Turbo library, done with Gson here (not the original)
package com.meituan.android.turbo;

import com.google.gson.Gson;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.lang.reflect.Type;

public final class JsonConverter {
    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    public static Object fromJson(Type type, String json) throws JsonParseException {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new JsonParseException(e);
        }
    }

    public static String toJson(Object object) throws JsonParseException {
        try {
            return GSON.toJson(object);
        } catch (RuntimeException e) {
            throw new JsonParseException(e);
        }
    }
}

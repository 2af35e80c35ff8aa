/*
 * Parses JSON with one shared lenient Gson instance and turns a null result into
 * JsonSyntaxException, so callers get either a non-null object or an exception.
 */
package com.meituan.mmp.lib.utils;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;

public final class JsonUtils2 {
    static {
        Paladin.record(2617186827773164396L);
    }

    /**
     * Lenient mode lets Gson accept relaxed JSON, such as unquoted names.
     */
    public static final Gson GSON = new GsonBuilder().setLenient().create();

    @NonNull
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        final T result = GSON.fromJson(json, classOfT);
        // Gson returns null for null input or a JSON null literal; this check rejects that case.
        if (result == null) {
            throw new JsonSyntaxException("result should not be null");
        }
        return result;
    }

    @NonNull
    public static <T> T fromJsonType(String json, Type typeOfT) throws JsonSyntaxException {
        final T result = GSON.fromJson(json, typeOfT);
        if (result == null) {
            throw new JsonSyntaxException("result should not be null");
        }
        return result;
    }
}

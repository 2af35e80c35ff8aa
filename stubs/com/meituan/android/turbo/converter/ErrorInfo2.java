// Stand-in for the Turbo converter of generic values (decompiled as ErrorInfo2): writes/reads any value with Gson here (not the original)
package com.meituan.android.turbo.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ErrorInfo2 {
    public static final ErrorInfo2 INSTANCE = new ErrorInfo2();
    private static final Gson GSON = new Gson();

    private ErrorInfo2() {
    }

    public void toJson(Object value, JsonWriter writer) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            GSON.toJson(value, value.getClass(), writer);
        }
    }

    public Object fromJson(Type type, JsonReader reader) throws IOException {
        return GSON.fromJson(reader, type);
    }

    public Object fromJson(Type type, JsonElement element) {
        return GSON.fromJson(element, type);
    }
}

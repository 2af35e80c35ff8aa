// Stand-in for com.sankuai.model.JsonConverter: Meituan model library's Gson converter of a response to its model type (not the original).
package com.sankuai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts a response's JSON into T, the type argument a subclass gives.
 */
public abstract class JsonConverter<T> {
    private static final Gson GSON = new Gson();

    public T convert(JsonElement jsonElement) throws IOException {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return GSON.fromJson(jsonElement, type);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }
}

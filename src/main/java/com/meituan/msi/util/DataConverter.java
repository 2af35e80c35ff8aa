package com.meituan.msi.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Turns a module's event data into its JSON tree before it is dispatched, so the event carries
 * plain JSON values rather than the bean.
 */
public final class DataConverter {

    private static final Gson GSON = new Gson();

    private DataConverter() {
    }

    public static JsonElement convert(Object data) {
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        return GSON.toJsonTree(data);
    }
}

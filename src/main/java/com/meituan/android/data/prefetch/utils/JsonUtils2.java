/*
 * Tells whether a string parses as a JSON object, rejecting null or text without surrounding
 * braces before parsing.
 */
package com.meituan.android.data.prefetch.utils;

import com.google.gson.JsonParser;

public final class JsonUtils2 {

    public static boolean isJsonObject2(String json) {
        if (json == null || !json.startsWith("{") || !json.endsWith("}")) {
            return false;
        }
        try {
            return new JsonParser().parse(json).isJsonObject();
        } catch (Exception e) {
            return false;
        }
    }
}

package com.sankuai.ehcore.tools;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * Lookups in JSON config lists.
 */
public final class JsonTools {

    private JsonTools() {
    }

    /**
     * Value of key in the first object of the array that has it; path names a member of each
     * item to look in ("" = the item itself). null when none has it.
     */
    public static JsonElement findValue(JsonArray array, String path, String key) {
        if (array == null || key == null) {
            return null;
        }
        for (JsonElement item : array) {
            JsonElement scope = item;
            if (path != null && !path.isEmpty()) {
                scope = item != null && item.isJsonObject() ? item.getAsJsonObject().get(path) : null;
            }
            if (scope != null && scope.isJsonObject() && scope.getAsJsonObject().has(key)) {
                return scope.getAsJsonObject().get(key);
            }
        }
        return null;
    }
}

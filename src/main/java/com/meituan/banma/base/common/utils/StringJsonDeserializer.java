/*
 * A Gson deserializer that turns any JSON element into its string form, whatever the declared
 * type. Primitives give their plain text, and objects or arrays give their compact JSON text.
 */
package com.meituan.banma.base.common.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;

public class StringJsonDeserializer implements JsonDeserializer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7839457826929927643L);
    }

    @Override // com.google.gson.JsonDeserializer
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return elementToString(jsonElement, type, jsonDeserializationContext);
    }

    private String elementToString(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (jsonElement == null) {
            return null;
        }
        // Primitives lose their quotes: the JSON string "abc" becomes abc, the number 5 becomes
        // "5" and true becomes "true".
        if (jsonElement.isJsonPrimitive()) {
            return jsonElement.getAsString();
        }
        // Objects, arrays and JsonNull fall through to toString, so {"a":1} stays the text {"a":1}
        // and a JsonNull becomes the string "null".
        return jsonElement.toString();
    }
}

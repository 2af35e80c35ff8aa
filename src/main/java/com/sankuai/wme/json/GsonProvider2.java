/*
 * Holds lazily built shared Gson instances whose String handling turns a JSON null and the exact
 * words null, NULL and nil into empty strings. getGson builds a plain instance on first call, and
 * getExposeGson builds another that also skips fields without @Expose. Both use the same stateless
 * stringAdapter.
 */
package com.sankuai.wme.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GsonProvider2 {

    public static Gson exposeGson;
    public static Gson gson;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4453337711353222750L);
    }

    /**
     * Any token that nextString rejects, such as true, an object or an array, is skipped and read
     * as "", so one bad string value does not fail the whole parse; numbers come back as their
     * text, so 12 becomes "12". Matching is exact, so "Null" is returned unchanged.
     */
    public static final TypeAdapter<String> stringAdapter = new TypeAdapter<String>() {
        @Override
        public String read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                String stringValue = reader.nextString();
                if(stringValue.equals("null")){
                    return "";
                }
                if(stringValue.equals("NULL")){
                    return "";
                }
                if(stringValue.equals("nil")){
                    return "";
                }
                return stringValue;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    reader.skipValue();
                } catch (Exception ignored) {
                }
            }
            return "";
        }

        @Override
        public void write(JsonWriter writer, String s) {
            try {
                // Null is written as JSON null, so a value that was read as "" is not written back
                // as null. Writer exceptions are printed and swallowed.
                if (s == null) {
                    writer.nullValue();
                    return;
                }
                writer.value(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(String.class, stringAdapter);
            gson = gsonBuilder.create();
        }
        return gson;
    }

    private static Gson getExposeGson() {
        if (exposeGson == null) {
            exposeGson = new GsonBuilder()
                    .registerTypeAdapter(String.class, stringAdapter)
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
        }
        return exposeGson;
    }
}

// Stand-in for the Turbo converter's value reader (decompiled as PageContext.FreeAction): reads one JSON value as a given type, with Gson here (not the original)
package com.meituan.android.turbo.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

public final class PageContext {

    private PageContext() {
    }

    public static final class FreeAction {
        private static final Gson GSON = new Gson();

        private FreeAction() {
        }

        public static Object fromJson(Type type, JsonReader reader) throws IOException {
            return GSON.fromJson(reader, type);
        }

        public static Object fromJson(Type type, JsonElement element) {
            return GSON.fromJson(element, type);
        }
    }
}

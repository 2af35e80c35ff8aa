/*
 * Provides one shared Gson whose String handling turns JSON null and the literals "null", "NULL"
 * and "nil" into empty strings, plus shorthand methods that all go through getGson. fromJsonArray
 * builds a List<T> type at run time, so callers can pass a plain Class.
 */
package com.sankuai.wme.asg.util;

import android.support.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
    static {
        Paladin.record(56124564492137572L);
    }

    /**
     * Built by getGson on its first call and reused after that. Because the field is public,
     * replacing it changes the Gson that every method here uses.
     */
    public static Gson mCommonGson = null;

    /**
     * Reading never yields null: JSON null and null-like literals give "". On a read error the
     * value is skipped so the reader stays aligned, and "" is returned. Writing a null keeps it as
     * JSON null.
     */
    public final static TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public String read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                String nextString = reader.nextString();
                if (nextString.equals("null") || nextString.equals("NULL") || nextString.equals("nil"))
                    return "";
                return nextString;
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
        public void write(JsonWriter writer, String value) {
            try {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static Gson getGson() {
        if (mCommonGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(String.class, STRING);
            mCommonGson = builder.create();
        }
        return mCommonGson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    @WorkerThread
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        Type type = new ListParameterizedType(clazz);
        return GsonUtil.getGson().fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * Describes List<type> for Gson; the owner type is null because List is not a nested type.
     */
    public static class ListParameterizedType implements ParameterizedType {

        public Type type;

        public ListParameterizedType(Type type) {
            this.type = type;
        }

        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        public Type getRawType() {
            return List.class;
        }

        public Type getOwnerType() {
            return null;
        }
    }

}

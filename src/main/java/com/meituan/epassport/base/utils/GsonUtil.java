/*
 * Holds one shared Gson that keeps nulls, accepts lenient JSON and writes Date values as
 * millisecond strings. The toJson and fromJson wrappers log any failure through EpassportPrint and
 * return null instead of throwing. parseStrToJsonObj uses its own JsonParser and catches nothing.
 */
package com.meituan.epassport.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * gson 工具类
 */
public class GsonUtil {

    static {
        Paladin.record(4394410941938368502L);
    }

    public static final String TAG = "GsonUtil";

    /**
     * 可以指定序列化、反序列化规则的gson
     */
    public static final Gson sGson = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, jsonSerializationContext) -> {
                // A Date is serialized as its epoch-millisecond count in quotes, so a Date at 1000
                // ms becomes "1000". The deserializer reads it back with getAsLong, which also
                // parses a numeric string primitive.
                return new JsonPrimitive(String.valueOf(date.getTime()));
            })
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (jsonElement, type, jsonDeserializationContext) -> new Date(jsonElement.getAsLong()))
            .setLenient()
            .create();


    public static String toJson(Object src) {
        try {
            return sGson.toJson(src);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
            // Callers only ever see null on failure. The exception is just logged, and logging is
            // off by default, so a failure goes unnoticed unless the result is checked.
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        try {
            // Gson also returns null for a null or empty input string, so a null result does not
            // by itself mean there was a parse error.
            return sGson.fromJson(json, classOfT);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) throws JsonSyntaxException {
        try {
            return sGson.fromJson(json, classOfT);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        try {
            return sGson.fromJson(json, typeOfT);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
            return null;
        }
    }

    public static Gson gson() {
        return sGson;
    }

    /**
     * 把String转化成一个jsonObject对象
     * @param jsonStr：String类型的json串
     */
    public static JsonObject parseStrToJsonObj (String jsonStr){
        JsonParser jsonParser = new JsonParser();
        // This throws, rather than returning null, when the text isn't valid JSON or its top level
        // isn't an object, for example "[1]".
        JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
        return jsonObject;
    }
}

/*
 * Wraps one shared Gson, configured once at class load, behind static toJson and fromJson helpers
 * that swallow failures: any exception is logged through EpassportPrint.e and the helper returns
 * null, so a null result can mean either failure or a JSON null. The instance writes null fields,
 * parses leniently and stores Date as epoch milliseconds. gson exposes the same instance for
 * direct use, while parseStrToJsonObj uses its own parser and lets errors propagate.
 */
package com.meituan.epassport.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonUtil {

    private static final String TAG = "GsonUtil";

    /**
     * Built once in the static block below; Gson instances are thread-safe, so this one is shared
     * freely.
     */
    private final static Gson sGson;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("dda4f67a64823298a4c55f39cdb1fab2");
    }
    static {

        // serializeNulls writes fields holding null as "name": null instead of omitting them.
        sGson = new GsonBuilder().serializeNulls()
             .registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
                 public final JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
                     if (PatchProxy.isSupport(new Object[]{date, type, jsonSerializationContext}, this, changeQuickRedirect, false, "7c557a5e140ef82a2e841b540e58e3b6", 4611686018427387904L)) {
                         return (JsonElement) PatchProxy.accessDispatch(new Object[]{date, type, jsonSerializationContext}, this, changeQuickRedirect, false, "7c557a5e140ef82a2e841b540e58e3b6");
                     }
                     // Writes the timestamp as a JSON string, not a number: a Date at 1500 ms
                     // becomes "1500".
                     return new JsonPrimitive(String.valueOf(date.getTime()));
                 }
             }).registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                 public final Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                     if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "d5b66879d3a1095386a2d8f1d5009be1", 4611686018427387904L)) {
                         return (Date) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "d5b66879d3a1095386a2d8f1d5009be1");
                     }
                     // getAsLong accepts both the string form written above and a plain number, so
                     // "1500" and 1500 both read back as new Date(1500); a non-numeric value
                     // throws, which the fromJson helpers catch.
                     return new Date(jsonElement.getAsLong());
                 }
             }).setLenient().create();
    }

    public static String toJson(Object src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, "a0d67ec578c60c26ca8a0242d8324424", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, "a0d67ec578c60c26ca8a0242d8324424");
        }
        try {
            // Any exception during serialization is caught below and turned into a null return.
            return sGson.toJson(src);
        } catch (Exception e) {
            // The message shows only while EpassportPrint.LOG_DEBUG is true, so normally the
            // failure leaves no trace.
            EpassportPrint.e(TAG, e.getMessage());
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, classOfT}, null, changeQuickRedirect, true, "ae7f75424802365cd480f07ded8d862a", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, null, changeQuickRedirect, true, "ae7f75424802365cd480f07ded8d862a");
        }
        try {
            // JsonSyntaxException is a RuntimeException and is caught below, so malformed input
            // comes back as null rather than being thrown despite the throws clause.
            return sGson.fromJson(json, classOfT);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
        }
        return null;
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, classOfT}, null, changeQuickRedirect, true, "340650e8d868ef5b351d1f3225cd6a94", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, null, changeQuickRedirect, true, "340650e8d868ef5b351d1f3225cd6a94");
        }
        try {
            // Same handling as the String overload, but starts from an already parsed tree, so no
            // text parsing happens.
            return sGson.fromJson(json, classOfT);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
        }
        return null;
    }

    public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, type}, null, changeQuickRedirect, true, "43b520ed764c8a0fd43879fd3b0b4f70", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, type}, null, changeQuickRedirect, true, "43b520ed764c8a0fd43879fd3b0b4f70");
        }

        try {
            // A Type can carry generic arguments, such as a TypeToken type for a List of some
            // class, which a Class cannot express; failures become null as in the other overloads.
            return sGson.fromJson(json, type);
        } catch (Exception e) {
            EpassportPrint.e(TAG, e.getMessage());
        }
        return null;
    }

    public static Gson gson() {
        // The same instance the helpers use, with the same null, lenient and Date settings, but
        // calls on it are not wrapped in the catch-and-null handling.
        return sGson;
    }

    /**
     * Json字符串转换成JsonObject
     *
     * @param jsonStr json字符串
     * @return JsonObject
     */
    public static JsonObject parseStrToJsonObj(String jsonStr) {
        if (PatchProxy.isSupport(new Object[]{jsonStr}, null, changeQuickRedirect, true, "6dfaf84f63b65639ec57843893672329", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[]{jsonStr}, null, changeQuickRedirect, true, "6dfaf84f63b65639ec57843893672329");
        }
        // A fresh JsonParser independent of sGson, so the Date adapters do not apply, and nothing
        // is caught: malformed text throws JsonSyntaxException, and valid JSON whose top level is
        // not an object makes getAsJsonObject throw IllegalStateException.
        JsonParser parser = new JsonParser();
        return parser.parse(jsonStr).getAsJsonObject();
    }
}

/*
 * Wraps one lazily built Gson and one JsonParser to turn objects into JSON text and parse it back.
 * getGson and getParser create their instance on the first call and cache it in a static field.
 * The conversion methods catch every Throwable, log it with its stack trace through MatrixLog
 * under TAG, and return an empty string or null. A null result therefore can mean bad input as
 * well as a JSON null. parseObject builds on parseElement and adds a type check on the result.
 */
package com.meituan.banma.matrix.utils;

import com.meituan.banma.base.common.utils.DummyBundleTypeAdapterFactory;
import com.meituan.banma.base.common.utils.StringJsonDeserializer;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils2 {
    public static final String TAG = "IotJson";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first getGson call, so read it through that method.
     */
    public static Gson gson;
    /**
     * Stays null until the first getParser call, so read it through that method.
     */
    public static JsonParser parser;

    static {
        Paladin.record(5359849638400103327L);
    }

    public static Gson getGson() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab9761e6e7b1cff7b44a4136de79c7a6", 4611686018427387904L)) {
            return (Gson) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab9761e6e7b1cff7b44a4136de79c7a6");
        }
        if (gson == null) {
            // serializeSpecialFloatingPointValues lets NaN and Infinity be written instead of
            // throwing. String values go through StringJsonDeserializer, and
            // DummyBundleTypeAdapterFactory is added to the factories Gson consults.
            gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean shouldSkipClass(Class<?> cls) {
                    return false;
                }

                @Override
                public final boolean shouldSkipField(FieldAttributes fieldAttributes) {
                    // Only fields marked @Expose(serialize = false) are skipped, and fields
                    // without the annotation are kept. The strategy is registered for both
                    // directions, so these fields are also skipped when reading;
                    // Expose.deserialize is not checked.
                    Expose expose = fieldAttributes.getAnnotation(Expose.class);
                    return expose != null && !expose.serialize();
                }
            }).serializeSpecialFloatingPointValues().registerTypeAdapter(String.class, new StringJsonDeserializer()).registerTypeAdapterFactory(new DummyBundleTypeAdapterFactory()).create();
        }
        return gson;
    }

    private static JsonParser getParser() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a7d34f6410f8a82b94154197cfe396d8", 4611686018427387904L)) {
            return (JsonParser) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a7d34f6410f8a82b94154197cfe396d8");
        }
        if (parser == null) {
            parser = new JsonParser();
        }
        return parser;
    }

    /**
     * Returns an empty string, not null, when serialization throws; the failure is only logged.
     */
    public static String toJson8(@NonNull Object obj) {
        try {
            return getGson().toJson(obj);
        } catch (Throwable th) {
            MatrixLog.errorObject(TAG, "Iot json to json error. " + Log.getStackTraceString(th));
            return "";
        }
    }

    /**
     * Returns null for malformed text or a type mismatch, and also when the text is the JSON
     * literal null.
     */
    public static <T> T fromJson18(@NonNull String str, @NonNull Class<T> cls) {
        try {
            return getGson().fromJson(str, cls);
        } catch (Throwable th) {
            MatrixLog.errorObject(TAG, "Iot json from json error. " + Log.getStackTraceString(th));
            return null;
        }
    }

    /**
     * Parses the text once into a tree, then converts each element with getGson, so the element
     * class alone drives the mapping. For example, an array of two objects with Foo.class yields a
     * list of two Foo. A root that is not an array is logged and gives null, and one element that
     * fails to convert discards the whole list.
     */
    private static <T> List<T> fromJsonArray(String str, Class<T> cls) {
        try {
            JsonElement parse = getParser().parse(str);
            if (parse == null || !parse.isJsonArray()) {
                MatrixLog.errorObject(TAG, "json is not a json array");
                return null;
            }
            ArrayList arrayList = new ArrayList();
            JsonArray asJsonArray = parse.getAsJsonArray();
            int size = asJsonArray.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(getGson().fromJson(asJsonArray.get(i), cls));
            }
            return arrayList;
        } catch (Throwable th) {
            MatrixLog.errorObject(TAG, "Iot json parse array error. " + Log.getStackTraceString(th));
            return null;
        }
    }

    public static JsonElement parseElement(String str) {
        try {
            // Malformed text makes parse throw, and that is turned into null here.
            return getParser().parse(str);
        } catch (Throwable th) {
            MatrixLog.errorObject(TAG, "Iot json parse error. " + Log.getStackTraceString(th));
            return null;
        }
    }

    public static JsonObject parseObject(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b0846b7795f0757f94f5227c184969e3", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b0846b7795f0757f94f5227c184969e3");
        }
        // A valid array or primitive also returns null, the same result as a parse failure.
        JsonElement parseElement = parseElement(str);
        if (parseElement == null || !parseElement.isJsonObject()) {
            return null;
        }
        return parseElement.getAsJsonObject();
    }
}

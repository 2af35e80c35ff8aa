/*
 * Converts JSON strings and Gson trees to Java objects and back through one Gson instance, and
 * deep-merges two JsonObjects. The static gson field holds that instance. Every conversion gets it
 * from getGson, which builds it on first use with a custom String deserializer and a type adapter
 * factory, so all calls share the same adapters. Each conversion wraps a Gson JsonParseException
 * in BmJsonException and passes it through JsonExceptionHandler.reportException, then throws
 * whatever that returns. mergeJsonObjects changes its first argument in place and returns it.
 */
package com.meituan.banma.base.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.utils.exception.JsonExceptionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BmJsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Monitor for the one-time creation of gson in getGson; the static block sets it, so it exists
     * before any getGson call can run.
     */
    public static final Object lock;
    // 从 JSON string -> 设置给 T
    public static Gson gson;

    static {
        Paladin.record(7382830894877177589L);
        lock = new Object();
    }

    /**
     * JSON string -> Object
     *
     * @param json
     * @param type Class
     * @param <T>
     * @return
     * @throws BmJsonException
     */
    private static <T> T fromJson(String json, Class<T> type) throws BmJsonException{
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            // The caller receives the exception that reportException returns; only
            // JsonParseException is caught here, so other runtime errors from Gson pass through
            // unwrapped.
            throw JsonExceptionHandler.reportException(new BmJsonException(exception));
        }
    }

    /**
     * Object -> JSON string
     *
     * @param src
     * @return
     * @throws BmJsonException
     */
    private static String toJson(Object src) throws BmJsonException {
        try {
            // A null src is serialized by Gson as the JSON literal "null" rather than failing.
            return getGson().toJson(src);
        } catch (JsonParseException exception) {
            throw JsonExceptionHandler.reportException(new BmJsonException(exception));
        }
    }
    /**
     * JsonElement -> Object
     *
     * @param json
     * @param type Class
     * @param <T>
     * @return
     * @throws BmJsonException
     */
    private static <T> T fromJson(JsonElement json, Class<T> type) throws BmJsonException {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            throw JsonExceptionHandler.reportException(new BmJsonException(exception));
        }
    }

    /**
     * JsonElement -> Object
     *
     * @param json
     * @param type Type
     * @param <T>
     * @return
     * @throws BmJsonException
     */
    private static <T> T fromJson(JsonElement json, Type type) throws BmJsonException {
        try {
            // The Type overload accepts generic types such as List of some bean, which a Class
            // argument cannot express.
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            throw JsonExceptionHandler.reportException(new BmJsonException(exception));
        }
    }

    /**
     * json string -> List<T>
     *
     * @param json
     * @param type
     * @param <T>
     * @return
     * @throws BmJsonException
     */
    private static <T> List<T> fromJsonList(String json, Class<T> type) throws BmJsonException {
        try {
            // The whole text is read as a JsonArray first, so each element can then be converted
            // separately with the same adapters; a null or empty string gives null here and takes
            // the rejection branch below.
            JsonElement jsonElement = getGson().fromJson(json,JsonArray.class);
            if(jsonElement == null || !jsonElement.isJsonArray()){
                // The not-an-array case goes through the same handler as parse errors, so callers
                // see a single exception type for both.
                throw JsonExceptionHandler.reportException(new BmJsonException("json is not a json array"));
            }
            List<T> result = new ArrayList<>();
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            int count = jsonArray.size();
            // Example: "[{"a":1},{"a":2}]" gives count 2 and a two-element list in array order;
            // "[]" gives an empty list, not null.
            for(int i = 0; i < count; i++){
                JsonElement json2 =  jsonArray.get(i);
                result.add(getGson().fromJson(json2, type));
            }
            return result;
        } catch (JsonParseException exception) {
            throw JsonExceptionHandler.reportException(new BmJsonException(exception));
        }
    }

    /**
     * JSON string -> Object
     *
     * @param json
     * @param type Type
     * @param <T>
     * @return
     * @throws BmJsonException
     */
    private static <T> T fromJson(String json, Type type) throws BmJsonException {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            throw JsonExceptionHandler.reportException(new BmJsonException(exception));
        }
    }

    /**
     * Double-checked lazy creation: once gson is built, the unlocked null test skips the lock, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    private static Gson getGson() {
        if( gson == null ) {
            synchronized ( lock ) { // 第一个 block 后，对象仍然可能未初始化，为避免多线程同时读写该对象，第二个 block 对外提供一致性
                if( gson == null ) {
                    // String values go through StringJsonDeserializer and
                    // DummyBundleTypeAdapterFactory is offered every other type, so every
                    // conversion in this class depends on these two registrations.
                    gson = new GsonBuilder()
                            .registerTypeAdapter(String.class, new StringJsonDeserializer())
                            .registerTypeAdapterFactory(new DummyBundleTypeAdapterFactory())
                            .create();
                }
            }
        }
        return gson;
    }

    // 深合并两个JsonObject对象
    // 返回合并后的最终对象
    private static JsonObject mergeJsonObjects(JsonObject jsonObject1, JsonObject jsonObject2) {
        {
            // When PatchProxy.isSupport reports a replacement for this method, the call goes to
            // accessDispatch with the same arguments and its result is returned in place of the
            // merge below.
            Object[] objArr = {jsonObject1, jsonObject2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f73b8892f35ed7d4ae7a945f9739f604", 4611686018427387904L)) {
                return (JsonObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f73b8892f35ed7d4ae7a945f9739f604");
            }
        }
        // Null rules: both null gives null, and a single null returns the other object itself, not
        // a copy.
        if (jsonObject1 == null && jsonObject2 == null) {
            return null;
        }
        if (jsonObject1 == null) {
            return jsonObject2;
        }
        if (jsonObject2 == null) {
            return jsonObject1;
        }
        try {
            // Keys of the second object win. When both values under a key are objects the merge
            // recurses; otherwise the second value replaces the first. Example: {a:{x:1,y:2},b:1}
            // merged with {a:{y:3},b:[1]} becomes {a:{x:1,y:3},b:[1]}.
            for (Map.Entry<String, JsonElement> entry : jsonObject2.entrySet()) {
                String key = entry.getKey().toString();
                JsonElement entryValue = jsonObject2.get(key);
                if (jsonObject1.has(key)) {
                    JsonElement value = jsonObject1.get(key);
                    if (value instanceof JsonObject && entryValue instanceof JsonObject) {
                        // 递归处理内部对象
                        JsonObject mergedValue = mergeJsonObjects((JsonObject) value, (JsonObject) entryValue);
                        // 用合并结果替换旧值
                        jsonObject1.add(key, mergedValue);
                    } else {
                        // 非对象类型，直接覆盖
                        jsonObject1.add(key, entryValue);
                    }
                } else {
                    // 添加不存在的键值对
                    jsonObject1.add(key, entryValue);
                }
            }
            // The returned object is jsonObject1 itself. Values from jsonObject2 are added by
            // reference, so later edits to the result can reach subtrees that jsonObject2 still
            // holds.
            return jsonObject1;
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // Reached only after a JsonParseException, once its stack trace has been printed.
        return null;
    }

    @Deprecated
    private static boolean isValidJson(String content) {
        // Null or empty text is rejected before parsing. Only JSON object text passes the check
        // below, so an array such as "[1]" also gives false.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            //当JSONObject解析失败则会抛出异常.
            new JSONObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

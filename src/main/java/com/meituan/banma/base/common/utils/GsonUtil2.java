/*
 * Does the same JSON conversions as BmJsonUtils, with its own lazily built Gson in the static gson
 * field, configured with the same String deserializer and adapter factory. Parse failures become a
 * JsonException that is thrown directly, with no reporting step. Because no method declares it,
 * JsonException must be unchecked. fromJson(JsonElement, Class) and fromJsonList first check
 * PatchProxy and, when it reports support, return accessDispatch's result instead of running their
 * own body.
 */
package com.meituan.banma.base.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json 序列化/反序列化工具类
 */
@Deprecated
public final class GsonUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Monitor for the one-time creation of gson; the static block creates it before any getGson
     * call.
     */
    public static final Object lock;
    // 从 JSON string -> 设置给 T
    public static Gson gson;

    static {
        Paladin.record(-3766816955504163682L);
        lock = new Object();
    }

    /**
     * JSON string -> Object
     *
     * @param json
     * @param type Class
     * @param <T>
     * @return
     * @throws JsonException
     */
    private static <T> T fromJson(String json, Class<T> type) {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            // The JsonParseException is passed to JsonException as its cause-carrying argument, so
            // the original parse error stays attached to the exception that is thrown.
            throw new JsonException(exception);
        }
    }

    /**
     * Object -> JSON string
     *
     * @param src
     * @return
     * @throws JsonException
     */
    private static String toJson(Object src) {
        try {
            return getGson().toJson(src);
        } catch (JsonParseException exception) {
            throw new JsonException(exception);
        }
    }

    /**
     * JsonElement -> Object
     *
     * @param json
     * @param type Class
     * @param <T>
     * @return
     * @throws JsonException
     */
    private static <T> T fromJson(JsonElement json, Class<T> type) {
        Object[] objArr = {json, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported patch replaces this conversion, and its result is cast to T without any
        // check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c192c738d17aff5f5f372b4eb2e3f5f3", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c192c738d17aff5f5f372b4eb2e3f5f3");
        }
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            throw new JsonException(exception);
        }
    }

    /**
     * JSON string -> Object
     *
     * @param json
     * @param type Type
     * @param <T>
     * @return
     * @throws JsonException
     */
    private static <T> T fromJson(String json, Type type) {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            throw new JsonException(exception);
        }
    }

    /**
     * json string -> List<T>
     *
     * @param json
     * @param type
     * @param <T>
     * @return
     * @throws JsonException
     */
    private static <T> List<T> fromJsonList(String json, Class<T> type) {
        Object[] objArr = {json, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab66f90285997dfbed4d587062c1bb46", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab66f90285997dfbed4d587062c1bb46");
        }
        try {
            // Parsing to a JsonArray first lets each element be converted separately; a null or
            // empty string yields null and takes the branch below.
            JsonElement jsonElement = getGson().fromJson(json, JsonArray.class);
            if (jsonElement == null || !jsonElement.isJsonArray()) {
                // Thrown inside the try block, so callers see JsonException both for non-array
                // input and for element parse errors.
                throw new JsonException("json is not a json array");
            }
            List<T> result = new ArrayList();
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            int count = jsonArray.size();
            // Example: "[1,2,3]" read with Integer.class gives three elements in array order; "[]"
            // gives an empty list.
            for (int i = 0; i < count; i++) {
                JsonElement json2 = jsonArray.get(i);
                result.add(getGson().fromJson(json2, type));
            }
            return result;
        } catch (JsonParseException exception) {
            throw new JsonException(exception);
        }
    }

    /**
     * JsonElement -> Object
     *
     * @param json
     * @param type Type
     * @param <T>
     * @return
     * @throws JsonException
     */
    private static <T> T fromJson(JsonElement json, Type type) {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException exception) {
            throw new JsonException(exception);
        }
    }

    /**
     * Double-checked creation: the outer test avoids locking after the first build, and the inner
     * test keeps racing threads from building a second instance.
     */
    private static Gson getGson() {
        if (gson == null) {
            synchronized (lock) { // 第一个 block 后，对象仍然可能未初始化，为避免多线程同时读写该对象，第二个 block 对外提供一致性
                if (gson == null) {
                    // This instance is separate from BmJsonUtils.gson even though both are built
                    // with the same adapters.
                    gson = new GsonBuilder()
                            .registerTypeAdapter(String.class, new StringJsonDeserializer())
                            .registerTypeAdapterFactory(new DummyBundleTypeAdapterFactory())
                            .create();
                }
            }
        }
        return gson;
    }
}

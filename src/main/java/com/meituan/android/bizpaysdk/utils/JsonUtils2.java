/*
 * Wraps Gson and org.json so callers can read and write JSON without handling nulls or exceptions
 * themselves. Text is parsed into a JsonElement tree, objects are serialized back to text, and
 * typed values are read out of the tree with a fallback the caller supplies. Typed readers such as
 * getInt, getString and isExplicitlyEnabled all end in getPrimitive, which switches on a TYPE_*
 * code and returns the fallback when the element is absent, not a primitive, or fails to convert.
 * getChild and getByPath walk object keys, and matchesAny compares a string against array entries.
 * Most methods catch their own exceptions and return an empty or default result instead.
 */
package com.meituan.android.bizpaysdk.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils2 {
    /**
     * Shared static instance that getParser creates on first request; parse does not use it and
     * goes through the shared Gson instead.
     */
    public static JsonParser parser;
    // Value type codes used by getPrimitive
    public static final int TYPE_STRING = 1;
    public static final int TYPE_INT = 2;
    /**
     * Each static method checks this field first; when PatchProxy.isSupport reports support for
     * the call, the method returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_FLOAT = 4;
    public static final int TYPE_LONG = 5;

    /**
     * Fluent wrapper over an org.json JSONObject, so several keys can be set in one chained
     * expression.
     */
    public static final class JSONObjectBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public JSONObject json = new JSONObject();

        /**
         * Any exception from JSONObject.put, such as one for a non-finite number, is caught and
         * dropped. The key then stays unset and chaining continues with the same builder.
         */
        private JSONObjectBuilder put(String str, Object obj) {
            Object[] objArr = {str, obj};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5cf1f2674da0f7b01df0c35ae5b454a", 4611686018427387904L)) {
                return (JSONObjectBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5cf1f2674da0f7b01df0c35ae5b454a");
            }
            try {
                this.json.put(str, obj);
            } catch (Exception unused) {
            }
            return this;
        }

        /**
         * Returns the live json field, not a copy, so later put calls on this builder also change
         * the returned object.
         */
        private JSONObject build() {
            return this.json;
        }
    }

    /**
     * Holds one default Gson in a nested holder class. The JVM initializes GsonHolder, and so
     * builds the Gson, only when GsonHolder is first touched.
     */
    static final class GsonProvider2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GsonProvider2() {
        }

        private static Gson getGson() {
            return GsonHolder.getInstance();
        }

        private static final class GsonHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Default Gson with HTML escaping on, shared by parse, toJson3 and fromJson2/3/4;
             * toJsonString and toJson2(obj, true) build their own instance instead.
             */
            public static final Gson gson = new Gson();

            public GsonHolder() {
            }

            public static Gson getInstance() {
                return gson;
            }
        }
    }

    static {
        // Runs once when the class is initialized, before any of the static methods can execute.
        Paladin.record(-8943102881870347676L);
    }

    /**
     * Creates the parser lazily on the first call and hands the same instance back on later calls.
     */
    private static JsonParser getParser() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b1dd7a954403f86d7823357c76c49aa7", 4611686018427387904L)) {
            return (JsonParser) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b1dd7a954403f86d7823357c76c49aa7");
        }
        if (parser == null) {
            parser = new JsonParser();
        }
        return parser;
    }

    /**
     * Never returns null. A null or empty string, or text Gson cannot parse, yields
     * JsonNull.INSTANCE, so callers can chain isJsonObject-style checks directly. For example,
     * parse("") gives JsonNull, and parse("{\"a\":1}") gives a JsonObject with key a.
     */
    public static JsonElement parse(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d358776f831610b57916fd2330f906d2", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d358776f831610b57916fd2330f906d2");
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                return GsonProvider2.GsonHolder.getInstance().fromJson(str, JsonElement.class);
            }
        } catch (Throwable unused) {
        }
        return JsonNull.INSTANCE;
    }

    /**
     * Only a JsonObject target is changed; a null or non-object target is returned untouched.
     * Gson's JsonObject.add stores JsonNull when the value is null, and it replaces any earlier
     * value under the same key.
     */
    private static JsonElement putElement(JsonElement jsonElement, String str, JsonElement jsonElement2) {
        Object[] objArr = {jsonElement, str, jsonElement2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "64741ae307d6b5998738ea683d5758f5", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "64741ae307d6b5998738ea683d5758f5");
        }
        if (jsonElement != null && jsonElement.isJsonObject()) {
            jsonElement.getAsJsonObject().add(str, jsonElement2);
        }
        return jsonElement;
    }

    /**
     * Does nothing for a null element or a non-object, because instanceof is false for both.
     */
    private static void removeKey(JsonElement jsonElement, String str) {
        Object[] objArr = {jsonElement, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d837a7f4ac50a73fe375fe6865cc8d7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d837a7f4ac50a73fe375fe6865cc8d7e");
        } else if (jsonElement instanceof JsonObject) {
            ((JsonObject) jsonElement).remove(str);
        }
    }

    private static String toJsonString(JsonElement jsonElement) {
        Object[] objArr = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "df2e8269926718e50b33405b43929f0d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "df2e8269926718e50b33405b43929f0d");
        }
        try {
            return new GsonBuilder().disableHtmlEscaping().create().toJson(jsonElement);
        } catch (Exception unused) {
            return "null";
        }
    }

    /**
     * Uses the shared default Gson, so HTML characters are escaped. A serialization failure
     * returns an empty string rather than throwing.
     */
    public static String toJson3(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f08eea98e80a9629ffbaa9b9af3ef02e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f08eea98e80a9629ffbaa9b9af3ef02e");
        }
        try {
            return GsonProvider2.GsonHolder.getInstance().toJson(obj);
        } catch (Exception unused) {
            return "";
        }
    }

    private static String toJson2(Object obj, boolean z) {
        Object[] objArr = {obj, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b6cf9f91d6cb3694ea0f623d1cf0238f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b6cf9f91d6cb3694ea0f623d1cf0238f");
        }
        try {
            return z ? new GsonBuilder().disableHtmlEscaping().create().toJson(obj) : toJson3(obj);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Takes a reflective Type, so generic targets such as a parameterized list can be described.
     * Parse or mapping failures return null. The cast to T is unchecked, so a mismatch with what
     * the caller expects only shows up where the result is used.
     */
    public static <T> T fromJson2(String str, Type type) {
        Object[] objArr = {str, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3afae7fd666b2625d084edbd16e9355f", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3afae7fd666b2625d084edbd16e9355f");
        }
        try {
            return (T) GsonProvider2.GsonHolder.getInstance().fromJson(str, type);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Class-based variant of fromJson2. A failure from Gson returns null instead of propagating.
     */
    public static <T> T fromJson3(String str, Class<T> cls) {
        Object[] objArr = {str, cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "24e8caf09edbd52e587fb371cad47f2b", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "24e8caf09edbd52e587fb371cad47f2b");
        }
        try {
            return GsonProvider2.GsonHolder.getInstance().fromJson(str, cls);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Maps an already-parsed tree, which avoids turning it back into text first. Failures return
     * null.
     */
    private static <T> T fromJson4(JsonElement jsonElement, Type type) {
        Object[] objArr = {jsonElement, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "487a9c8fc6547cb9d114418af3965645", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "487a9c8fc6547cb9d114418af3965645");
        }
        try {
            return (T) GsonProvider2.GsonHolder.getInstance().fromJson(jsonElement, type);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Uses type code 3. A JSON true or false is read directly. Any other primitive goes through
     * Gson's Boolean.parseBoolean on its string form, so "TRUE" gives true, while "yes" or the
     * number 1 give false rather than the default z.
     */
    private static Boolean getBoolean(JsonElement jsonElement, boolean z) {
        Object[] objArr = {jsonElement, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ddb53fc82741fef76aea07f82701a956", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ddb53fc82741fef76aea07f82701a956") : getPrimitive(jsonElement, Boolean.valueOf(z), 3);
    }

    /**
     * Uses type code 2. A numeric primitive goes through Number.intValue. A string goes through
     * Integer.parseInt, so "12" gives 12, while "abc" or a JSON boolean throw inside getPrimitive
     * and the fallback i is returned.
     */
    public static int getInt(JsonElement jsonElement, int i) {
        Object[] objArr = {jsonElement, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dc659f19a3a12dabf602074067d22d17", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dc659f19a3a12dabf602074067d22d17")).intValue() : getPrimitive(jsonElement, Integer.valueOf(i), 2).intValue();
    }

    /**
     * Uses type code 4. Non-primitive or unconvertible elements give back f.
     */
    private static float getFloat(JsonElement jsonElement, float f) {
        Object[] objArr = {jsonElement, new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12c5bcf4162bce5667f4e97f5e8e702e", 4611686018427387904L) ? ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12c5bcf4162bce5667f4e97f5e8e702e")).floatValue() : getPrimitive(jsonElement, Float.valueOf(f), 4).floatValue();
    }

    /**
     * Uses type code 5. A string such as "42" is parsed, and a failed parse gives back j.
     */
    private static long getLong(JsonElement jsonElement, long j) {
        Object[] objArr = {jsonElement, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c7615ab06749459e7daeb3dfa0e197ac", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c7615ab06749459e7daeb3dfa0e197ac")).longValue() : getPrimitive(jsonElement, Long.valueOf(j), 5).longValue();
    }

    /**
     * Here str is the key to look up, not a fallback. The child under that key is read as text
     * with "" as the default, so a missing key or an object or array value both give "".
     */
    public static String getString(JsonElement jsonElement, String str) {
        Object[] objArr = {jsonElement, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8f1a020edaeb9025b5816830500f6ea9", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8f1a020edaeb9025b5816830500f6ea9") : getStringOrDefault(getChild(jsonElement, str), "");
    }

    /**
     * Uses type code 1. Any primitive converts: the number 5 gives "5" and true gives "true".
     * JsonNull, objects and arrays are not primitives and give back str.
     */
    public static String getStringOrDefault(JsonElement jsonElement, String str) {
        Object[] objArr = {jsonElement, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4839b8694964f93f455fead5ff088458", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4839b8694964f93f455fead5ff088458") : getPrimitive(jsonElement, str, 1);
    }

    /**
     * Never returns null. An array input is returned as the same instance, so changes to the
     * result show up in the source tree; anything else yields a new empty array.
     */
    public static JsonArray toJsonArray(JsonElement jsonElement) {
        Object[] objArr = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "73e1cad094bb1e3d9d2e28251c082430", 4611686018427387904L)) {
            return (JsonArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "73e1cad094bb1e3d9d2e28251c082430");
        }
        return (jsonElement == null || !jsonElement.isJsonArray()) ? new JsonArray() : jsonElement.getAsJsonArray();
    }

    /**
     * Keeps one output entry per array element, with i as the per-element fallback. For example,
     * [1,"x",3] with i=0 gives [1,0,3]. A null or empty array gives an empty list.
     */
    private static ArrayList<Integer> getIntList(JsonArray jsonArray, int i) {
        Object[] objArr = {jsonArray, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ce2c30ed53a8a9999380353c9ec35f8c", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ce2c30ed53a8a9999380353c9ec35f8c");
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (jsonArray == null || jsonArray.size() <= 0) {
            return arrayList;
        }
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(getInt(it.next(), i)));
        }
        return arrayList;
    }

    /**
     * Copies every top-level key of the second object into the first, overwriting equal keys. The
     * copy is shallow, so nested objects end up shared by both. An exception stops the loop and
     * leaves the keys copied so far in place. A null argument on either side does nothing.
     */
    private static void mergeInto(JSONObject jSONObject, JSONObject jSONObject2) {
        Object[] objArr = {jSONObject, jSONObject2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de50c1488a6aefa859498b1866eceb8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de50c1488a6aefa859498b1866eceb8d");
        } else if (jSONObject == null || jSONObject2 == null) {
        } else {
            try {
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, jSONObject2.get(next));
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The runtime class of t picks the reader: Boolean, Integer or String. Any other class, such
     * as Long or Float, returns t without reading the element. t must not be null, because its
     * class is what selects the branch.
     */
    private static <T> T getValueByType(JsonElement jsonElement, T t) {
        Object[] objArr = {jsonElement, t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3d343ca8be6a2d9f67daf4a7a92347ad", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3d343ca8be6a2d9f67daf4a7a92347ad");
        }
        return t.getClass() == Boolean.class ? (T) getBoolean(jsonElement, ((Boolean) t).booleanValue()) : t.getClass() == Integer.class ? (T) Integer.valueOf(getInt(jsonElement, ((Integer) t).intValue())) : t.getClass() == String.class ? (T) getStringOrDefault(jsonElement, (String) t) : t;
    }

    /**
     * jsonArray must not be null. The result has exactly one entry per element, each converted
     * with t as the fallback. For example, [true,"x"] with t=Boolean.FALSE gives [true,false].
     */
    public static <T> List<T> getValues(JsonArray jsonArray, T t) {
        Object[] objArr = {jsonArray, t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "406bd9032d328857c690bd39462a6a42", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "406bd9032d328857c690bd39462a6a42");
        }
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            arrayList.add(getValueByType(it.next(), t));
        }
        return arrayList;
    }

    /**
     * Returns a new HashMap whose values are the same element instances as in the source. Key
     * order is not kept. A null or non-object input gives an empty map.
     */
    private static Map<String, JsonElement> toMap(JsonElement jsonElement) {
        Object[] objArr = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2da337e09b501a7c8794e89b66aa39a3", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2da337e09b501a7c8794e89b66aa39a3");
        }
        HashMap hashMap = new HashMap();
        if (jsonElement != null && jsonElement.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    /**
     * Each array entry yields a candidate string. A primitive gives its text, and an object gives
     * its "path" child's text or "" if that is missing. Other entries give null and never match.
     * z=true tests whether str ends with the candidate: "/pay/order" matches "order" then, but not
     * when z=false, which needs equality. Because every string ends with "", an object without
     * "path" matches any non-empty str when z=true. An empty str or empty array returns false at
     * once.
     */
    public static boolean matchesAny(JsonArray jsonArray, String str, boolean z) {
        Object[] objArr = {jsonArray, str, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bac60b2b756edf762ee7c583939fca4a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bac60b2b756edf762ee7c583939fca4a")).booleanValue();
        }
        if (TextUtils.isEmpty(str) || jsonArray == null || jsonArray.size() == 0) {
            return false;
        }
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            String stringOrDefault = next.isJsonPrimitive() ? getStringOrDefault(next, "") : next.isJsonObject() ? getStringOrDefault(getChild(next, "path"), "") : null;
            if (z) {
                if (stringOrDefault != null && str.endsWith(stringOrDefault)) {
                    return true;
                }
            } else if (str.equals(stringOrDefault)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the keys in order through nested objects and returns null as soon as a step is
     * missing. For {"a":{"b":2}}, the path a,b gives the primitive 2, while a,c gives null. No
     * keys, or a null start element, also give null.
     */
    private static JsonElement getByPath(JsonElement jsonElement, String... strArr) {
        Object[] objArr = {jsonElement, strArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9532522fd19a0b545fbd3dd41e30f5b8", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9532522fd19a0b545fbd3dd41e30f5b8");
        }
        if (jsonElement == null || strArr == null || strArr.length == 0) {
            return null;
        }
        for (String str : strArr) {
            jsonElement = getChild(jsonElement, str);
            if (jsonElement == null) {
                return null;
            }
        }
        return jsonElement;
    }

    /**
     * Scans the entries and compares each key with equals, so a null str matches nothing. A key
     * whose value is JSON null returns JsonNull, not null. A null or non-object element returns
     * null.
     */
    public static JsonElement getChild(JsonElement jsonElement, String str) {
        Object[] objArr = {jsonElement, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "42165f74ec47dad8689661f5c678fdc3", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "42165f74ec47dad8689661f5c678fdc3");
        }
        if (jsonElement == null) {
            return null;
        }
        if (jsonElement.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals(str)) {
                    return entry.getValue();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Defaults to true: a missing "enabled" key or a non-primitive value counts as enabled. Only a
     * false, or a string other than "true" in any case, turns it off.
     */
    private static boolean isEnabled(JsonElement jsonElement) {
        Object[] objArr = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "98c957e73383d7faf3af439d5d558ddf", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "98c957e73383d7faf3af439d5d558ddf")).booleanValue() : getBoolean(getChild(jsonElement, "enabled"), true);
    }

    /**
     * Defaults to false, so the result is true only when "enabled" holds true, or a string equal
     * to "true" ignoring case, such as "TRUE".
     */
    public static boolean isExplicitlyEnabled(JsonElement jsonElement) {
        Object[] objArr = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8a020af4cf9256e8ee446d401102b30b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8a020af4cf9256e8ee446d401102b30b")).booleanValue() : getBoolean(getChild(jsonElement, "enabled"), false);
    }

    /**
     * Returns t for a null or non-primitive element, for a type code outside 1 to 5, and whenever
     * Gson's conversion throws. For example, the string "7" with code 2 gives 7, and with code 5
     * gives 7L.
     */
    private static <T> T getPrimitive(JsonElement jsonElement, T t, int i) {
        Object[] objArr = {jsonElement, t, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "29b17d63f18484fab796700ffe266a5a", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "29b17d63f18484fab796700ffe266a5a");
        }
        try {
            // The nested conditional maps each code to a getter: 1 getAsString, 2 getAsInt, 3
            // getAsBoolean, 4 getAsFloat, 5 getAsLong. Any other code falls through to t.
            return (jsonElement == null || !jsonElement.isJsonPrimitive()) ? t : i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? t : (T) Long.valueOf(jsonElement.getAsLong()) : (T) Float.valueOf(jsonElement.getAsFloat()) : (T) Boolean.valueOf(jsonElement.getAsBoolean()) : (T) Integer.valueOf(jsonElement.getAsInt()) : (T) jsonElement.getAsString();
        } catch (Exception unused) {
            return t;
        }
    }

    /**
     * Deep-merges the first object into the second, which is changed in place and returned. When
     * both hold an object under the same key, the merge recurses into it; otherwise the first
     * object's value wins. For source {"a":{"x":1},"b":2} and target {"a":{"y":3},"b":5,"c":6},
     * the result is {"a":{"y":3,"x":1},"b":2,"c":6}. Values taken from the source are shared, not
     * copied. Exceptions propagate to the caller.
     */
    private static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) throws Exception {
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object obj = jSONObject.get(next);
            if (!jSONObject2.has(next)) {
                jSONObject2.put(next, obj);
            } else if ((obj instanceof JSONObject) && (jSONObject2.get(next) instanceof JSONObject)) {
                mergeJson((JSONObject) obj, jSONObject2.getJSONObject(next));
            } else {
                jSONObject2.put(next, obj);
            }
        }
        return jSONObject2;
    }

    /**
     * Gson counterpart of JSONObjectBuilder. Each add method writes into json and returns this, so
     * calls can be chained.
     */
    public static final class JsonObjectBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public JsonObject json;

        public JsonObjectBuilder() {
            this.json = new JsonObject();
        }

        /**
         * A JsonObject argument is wrapped directly, so later adds change that caller's object. A
         * null or any other element starts from a new empty object.
         */
        private JsonObjectBuilder(JsonElement jsonElement) {
            if (jsonElement instanceof JsonObject) {
                this.json = (JsonObject) jsonElement;
            } else {
                this.json = new JsonObject();
            }
        }

        private JsonObjectBuilder addElement(String str, JsonElement jsonElement) {
            Object[] objArr = {str, jsonElement};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fdcfc7e0cc554d79ec137ada8539b7f", 4611686018427387904L)) {
                return (JsonObjectBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fdcfc7e0cc554d79ec137ada8539b7f");
            }
            // Gson stores JsonNull when the element is null, and it replaces any earlier value
            // under the same key.
            this.json.add(str, jsonElement);
            return this;
        }

        private JsonObjectBuilder addString(String str, String str2) {
            Object[] objArr = {str, str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b36433aabaa9191cd9f033c2b014e2f7", 4611686018427387904L)) {
                return (JsonObjectBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b36433aabaa9191cd9f033c2b014e2f7");
            }
            this.json.add(str, new JsonPrimitive(str2));
            return this;
        }

        private JsonObjectBuilder addLong(String str, long j) {
            Object[] objArr = {str, new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d236eb75fc84d476527dfb774d39bc35", 4611686018427387904L)) {
                return (JsonObjectBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d236eb75fc84d476527dfb774d39bc35");
            }
            this.json.add(str, new JsonPrimitive(Long.valueOf(j)));
            return this;
        }

        private JsonObjectBuilder addBoolean(String str, boolean z) {
            Object[] objArr = {str, new Byte(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e8ce582f9a46e821f2131bb97ef87c7", 4611686018427387904L)) {
                return (JsonObjectBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e8ce582f9a46e821f2131bb97ef87c7");
            }
            this.json.add(str, new JsonPrimitive(Boolean.valueOf(z)));
            return this;
        }

        /**
         * Returns the live object, not a copy, so adds made after build also appear in it.
         */
        private JsonObject build() {
            return this.json;
        }

        /**
         * Serializes the current contents each time, so the text reflects every add made so far.
         */
        @Override
        public final String toString() {
            return this.json.toString();
        }
    }
}

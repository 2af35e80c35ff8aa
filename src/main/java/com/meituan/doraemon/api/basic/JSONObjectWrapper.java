/*
 * Adapts an org.json JSONObject to the IModuleMethodArgumentMap interface, so module method
 * arguments can be read, typed, written and merged through one API. Every read and write goes to
 * the single JSONObject passed to the constructor, so any code still holding that object sees the
 * changes made here. Typed getters turn org.json's JSONException into ClassCastException, while
 * the put and append methods swallow it and return this so calls can be chained. Nested objects
 * and arrays come back wrapped in JSONObjectWrapper or JSONArrayWrapper, and putMap, putArray and
 * append(map) take data only from those wrapper types. Most methods first ask PatchProxy whether
 * to dispatch the call elsewhere; if so, they return that result without running their own body.
 */
package com.meituan.doraemon.api.basic;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectWrapper implements IModuleMethodArgumentMap {
    static {
        b.a("d51c8bae93a855b2095a5619c7f98d5d");
    }

    /**
     * This static field is shared by every instance and passed to each PatchProxy.isSupport check
     * below. When the check succeeds, the method returns PatchProxy.accessDispatch's result
     * instead of running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the backing object. It is assigned only in the constructor, and every read and write
     * in this class goes to it.
     */
    private JSONObject arguments;

    /**
     * The constructor keeps a reference to the given object rather than a copy, so callers that
     * still hold it see every later put and append.
     */
    public JSONObjectWrapper(@NonNull JSONObject arguments) {
        Object[] objArr = {arguments};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy handles this call, the field is never assigned and stays null for the
        // wrapper's whole life.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77ea23cfa4847d4d4dbbdc879e758874", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77ea23cfa4847d4d4dbbdc879e758874");
            return;
        }
        this.arguments = arguments;
    }

    /**
     * Returns the live backing object without a PatchProxy check. The other members read the
     * object only through this accessor.
     */
    public final JSONObject getBaseValue() {
        return this.arguments;
    }

    @Override
    public final boolean hasKey(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58c87af1206259ff9c6d27611fd4b3ea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58c87af1206259ff9c6d27611fd4b3ea")).booleanValue();
        }
        // This is also true for a key whose value is JSONObject.NULL. For {"a":null}, hasKey("a")
        // and isNull("a") are both true, while for a missing key hasKey is false.
        return getBaseValue().has(key);
    }

    @Override
    public final boolean isNull(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7983571b59c991ba4e140f51b452f41b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7983571b59c991ba4e140f51b452f41b")).booleanValue();
        }
        // Returns true both when the key is absent and when it maps to JSONObject.NULL, so this
        // call alone cannot tell the two cases apart.
        return getBaseValue().isNull(key);
    }

    @Override
    public final boolean getBoolean(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "680a58abd34cb3ff901f0734e88ff61f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "680a58abd34cb3ff901f0734e88ff61f")).booleanValue();
        }
        try {
            // org.json also accepts the strings "true" and "false" here, in any case. A missing
            // key or any other value raises JSONException, which is rethrown as ClassCastException
            // with a message that starts with the key.
            return getBaseValue().getBoolean(key);
        } catch (JSONException e) {
            throw new ClassCastException(key + "is not Boolean");
        }
    }

    @Override
    public final double getDouble(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b41fef4d4a9f362cdb73e7de176c2eb7", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b41fef4d4a9f362cdb73e7de176c2eb7")).doubleValue();
        }
        try {
            // Numbers and numeric strings are coerced, so "2.5" yields 2.5. A missing key or a
            // non-numeric value ends in ClassCastException.
            return getBaseValue().getDouble(key);
        } catch (JSONException e) {
            throw new ClassCastException(key + "is not Double");
        }
    }

    @Override
    public final int getInt(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eadf00fe1b6c103f73132d5405b9c15d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eadf00fe1b6c103f73132d5405b9c15d")).intValue();
        }
        try {
            // Coercion truncates toward zero: a stored 3.9, or the string "3.9", returns 3, and
            // -3.9 returns -3.
            return getBaseValue().getInt(key);
        } catch (JSONException e) {
            throw new ClassCastException(key + "is not Int");
        }
    }

    @Override
    public final String getString(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1dd03482e432918530940f0ca1ebe50b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1dd03482e432918530940f0ca1ebe50b");
        }
        try {
            // Non-string values are converted to text, so a stored 5 returns "5". A missing key
            // still ends in ClassCastException.
            return getBaseValue().getString(key);
        } catch (JSONException e) {
            throw new ClassCastException(key + "is not String");
        }
    }

    @Override
    public final IModuleMethodArgumentArray getArray(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7380344a59bf91ce1f7d8a00078e27eb", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7380344a59bf91ce1f7d8a00078e27eb");
        }
        try {
            // getJSONArray throws when the key is missing or its value is not a JSONArray, so both
            // cases reach the caller as ClassCastException.
            JSONArray jsonArray = getBaseValue().getJSONArray(key);
            if (jsonArray != null) {
                return new JSONArrayWrapper(jsonArray);
            }
            return null;
        } catch (JSONException e) {
            throw new ClassCastException(key + "is not Array");
        }
    }

    @Override
    public final IModuleMethodArgumentMap getMap(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7eb543a8ca93b6809d0a0dd8833613a", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7eb543a8ca93b6809d0a0dd8833613a");
        }
        try {
            // The nested JSONObject is wrapped, not copied. For example,
            // getMap("user").putInt("age", 3) also updates the "user" entry inside this object.
            JSONObject jsonObject = getBaseValue().getJSONObject(key);
            if (jsonObject != null) {
                return new JSONObjectWrapper(jsonObject);
            }
            return null;
        } catch (JSONException e) {
            throw new ClassCastException(key + "is not JSONObject");
        }
    }

    @Override
    public final ModuleArgumentType getType(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1012d4a250f38f1d9d4a02823ba70407", 4611686018427387904L)) {
            return (ModuleArgumentType) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1012d4a250f38f1d9d4a02823ba70407");
        }
        try {
            // get throws for a missing key, which makes this method return null rather than
            // ModuleArgumentType.Null.
            Object value = getBaseValue().get(key);
            // The checks run in order: boolean first, then the numeric checks, then the two
            // containers. Anything left that is neither null nor JSONObject.NULL counts as String.
            // For {"a":[1],"b":null}, "a" gives Array, "b" gives Null and a missing "c" gives
            // null.
            if (JSONArrayWrapper.isBoolean(value)) {
                return ModuleArgumentType.Boolean;
            }
            if (JSONArrayWrapper.isInteger(value) || JSONArrayWrapper.isDouble(value)) {
                return ModuleArgumentType.Number;
            }
            if (value instanceof JSONObject) {
                return ModuleArgumentType.Map;
            }
            if (value instanceof JSONArray) {
                return ModuleArgumentType.Array;
            }
            return (value == null || value == JSONObject.NULL) ? ModuleArgumentType.Null : ModuleArgumentType.String;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final IModuleMethodArgumentMap putNull(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72499535d131a2647436ef0c1b782ccc", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72499535d131a2647436ef0c1b782ccc");
        }
        try {
            // Like every put method here, this drops a JSONException silently and returns this.
            // Callers can chain puts but get no signal that a write failed.
            getBaseValue().put(key, null);
        } catch (JSONException e) {
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putBoolean(String key, boolean value) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, only for the PatchProxy
        // argument array. The body below still uses the original boolean.
        Object[] objArr = {key, new Byte(value ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3196c5c756fd0e7d2e314b5774a98cb8", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3196c5c756fd0e7d2e314b5774a98cb8");
        }
        try {
            getBaseValue().put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putDouble(String key, double value) {
        Object[] objArr = {key, new Double(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "129002ba732d365db26fe8f23e9b6675", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "129002ba732d365db26fe8f23e9b6675");
        }
        try {
            // org.json rejects NaN and infinite doubles with JSONException. That exception is
            // swallowed here, so any earlier value under the key stays unchanged.
            getBaseValue().put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putInt(String key, int value) {
        Object[] objArr = {key, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "420f6fd06f8e694b3af008469a9f57ab", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "420f6fd06f8e694b3af008469a9f57ab");
        }
        try {
            getBaseValue().put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putString(String key, String value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4da3349dd6c2b4a610b45f17e5205908", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4da3349dd6c2b4a610b45f17e5205908");
        }
        try {
            getBaseValue().put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putArray(String key, IModuleMethodArgumentArray array) {
        Object[] objArr = {key, array};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77b6f5a57d077e53d23dff81ca2a4590", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77b6f5a57d077e53d23dff81ca2a4590");
        } else if (array instanceof JSONArrayWrapper) {
            try {
                getBaseValue().put(key, ((JSONArrayWrapper) array).getBaseValue());
            } catch (JSONException e) {
            }
            return this;
        } else {
            return this;
        }
    }

    @Override
    public final IModuleMethodArgumentMap putMap(String key, IModuleMethodArgumentMap map) {
        Object[] objArr = {key, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0326f8daaff11d8164a26421ccb738fd", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0326f8daaff11d8164a26421ccb738fd");
        } else if (map instanceof JSONObjectWrapper) {
            try {
                getBaseValue().put(key, ((JSONObjectWrapper) map).getBaseValue());
            } catch (JSONException e) {
            }
            return this;
        } else {
            return this;
        }
    }

    @Override
    public final IModuleMethodArgumentMap append(IModuleMethodArgumentMap map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a356ce8fd8a1636490fa21566420dbc4", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a356ce8fd8a1636490fa21566420dbc4");
        }
        // Only a JSONObjectWrapper can be merged. Any other implementation, or null, leaves this
        // map unchanged.
        if (map instanceof JSONObjectWrapper) {
            append(((JSONObjectWrapper) map).getBaseValue());
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap append(JSONObject object) {
        Object[] objArr = {object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2b11ec72644768dfcb2e7cc662f57ca", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2b11ec72644768dfcb2e7cc662f57ca");
        }
        // A null object makes this call a no-op.
        if (object != null) {
            Iterator<String> iterator = object.keys();
            // A single try wraps the whole loop, so a JSONException ends the merge early and the
            // keys already copied stay in place.
            try {
                // Copies each top-level entry, overwriting existing keys and skipping the empty
                // key. Values are put as they are, so nested objects and arrays are shared rather
                // than cloned. For example, appending {"b":3,"":4,"c":5} to {"a":1,"b":2} gives
                // {"a":1,"b":3,"c":5}.
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key)) {
                        getBaseValue().put(key, object.get(key));
                    }
                }
            } catch (JSONException e) {
            }
        }
        return this;
    }

    @Override
    public final JSONObject toJSONObject() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb760297d8217124fb24b4f3585a4430", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb760297d8217124fb24b4f3585a4430");
        }
        // Returns the live backing object, not a copy, so any change made to it shows up in this
        // wrapper too.
        return getBaseValue();
    }

    @Override
    public final Map<String, Object> toMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b874a7fe4a638e857b1ab0aabdead70", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b874a7fe4a638e857b1ab0aabdead70");
        }
        // The backing object is null when the constructor received null or its PatchProxy branch
        // skipped the assignment. In that case the map result is null as well.
        if (getBaseValue() == null) {
            return null;
        }
        // The object is written out as JSON text and parsed back. Given the raw HashMap class,
        // Gson reads numbers as Double and nested objects and arrays as its own map and list
        // types, so {"n":1,"l":[2]} yields n=1.0 and l=[2.0].
        return new Gson().fromJson(getBaseValue().toString(), HashMap.class);
    }
}

/*
 * Wraps a JSONObject so that lookups return defaults instead of failing when the object or a key
 * is absent. Both constructors set the single inner object, and text that fails to parse leaves it
 * null. Each getter first checks isObjectNull and then checks whether the key is missing or holds
 * JSON null, returning "", 0, 0.0, false or null in those cases. Only a present key holding a
 * value of the wrong type reaches the org.json getter, which can throw JSONException.
 * getJsonObjectWrapper lets nested objects be read the same forgiving way.
 */
package com.sankuai.xm.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when parsing failed or when the wrapper was built from null; every read except
     * isObjectNull treats that as an empty object.
     */
    private JSONObject mObject;

    public JSONObjectWrapper(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8d35401a12541dee3a8f7badd02e38b0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8d35401a12541dee3a8f7badd02e38b0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Any exception from parsing, including one caused by null or malformed text, is caught
        // here. Callers therefore learn of bad input only through isObjectNull, not through the
        // declared JSONException.
        try {
            this.mObject = new JSONObject(str);
        } catch (Exception e) {
            this.mObject = null;
        }
    }

    public JSONObjectWrapper(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "f1655caa85bb59ad00695ffe4df609d4", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "f1655caa85bb59ad00695ffe4df609d4", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            this.mObject = jsonObject;
        }
    }

    public JSONObjectWrapper getJsonObjectWrapper(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "3026fc2d941b2c2a346f40b309a09bbb", 4611686018427387904L, new Class[]{String.class}, JSONObjectWrapper.class)) {
            return (JSONObjectWrapper) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "3026fc2d941b2c2a346f40b309a09bbb", new Class[]{String.class}, JSONObjectWrapper.class);
        }
        // For {"a":{"b":1}}, key "a" yields a wrapper over {"b":1}. A missing key or "a":null
        // gives null rather than a wrapper, and "a":3 throws JSONException from getJSONObject.
        return (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) ? null : new JSONObjectWrapper(this.mObject.getJSONObject(str));
    }

    public String getString(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e7b54ae23bbe64352f3d4e65cefa2d0f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e7b54ae23bbe64352f3d4e65cefa2d0f", new Class[]{String.class}, String.class);
        }
        // For {"n":null} this returns "" rather than the text "null"; an absent key or an empty
        // wrapper also gives "".
        return (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) ? "" : this.mObject.getString(str);
    }

    public int getInt(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "476b4d11cf0cb7d4eff8aec4787c901a", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "476b4d11cf0cb7d4eff8aec4787c901a", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // An empty wrapper, a missing key and a JSON null all give 0, so a stored 0 can only be
        // told apart by calling has. A numeric string such as "12" is coerced to 12, and a
        // non-numeric value throws.
        if (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) {
            return 0;
        }
        return this.mObject.getInt(str);
    }

    public long getLong(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "5b0003b24a2f86e0d910b658b1d6f590", 4611686018427387904L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "5b0003b24a2f86e0d910b658b1d6f590", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        // Follows the same defaulting as getInt: absent or null gives 0, and an unconvertible
        // value throws.
        return (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) ? 0 : this.mObject.getLong(str);
    }

    public double getDouble(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "78679947d777d5da68579fef4c7d8e99", 4611686018427387904L, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "78679947d777d5da68579fef4c7d8e99", new Class[]{String.class}, Double.TYPE)).doubleValue();
        }
        // Absent or null gives 0.0; numeric strings are coerced by org.json, and anything else
        // throws.
        return (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) ? 0.0d : this.mObject.getDouble(str);
    }

    public boolean getBoolean(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "b7d3558227c86db20f38700cf17377e0", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "b7d3558227c86db20f38700cf17377e0", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) {
            return false;
        }
        // A stored "true" or "false" string is accepted by org.json; other non-boolean values
        // throw JSONException.
        return this.mObject.getBoolean(str);
    }

    public JSONArray getJsonArray(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "cda70362c67fb2df4a321d660511d5b8", 4611686018427387904L, new Class[]{String.class}, JSONArray.class)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "cda70362c67fb2df4a321d660511d5b8", new Class[]{String.class}, JSONArray.class);
        }
        // Returns null rather than an empty array when the key is absent, so callers must
        // null-check before reading the length.
        return (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) ? null : this.mObject.getJSONArray(str);
    }

    public JSONObject getJsonObject(String str) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f04a39f1ec77c54362736f6cc85028e0", 4611686018427387904L, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f04a39f1ec77c54362736f6cc85028e0", new Class[]{String.class}, JSONObject.class);
        }
        // Returns the raw JSONObject; use getJsonObjectWrapper instead to keep the
        // default-returning reads for nested keys.
        return (isObjectNull() || this.mObject.isNull(str) || !this.mObject.has(str)) ? null : this.mObject.getJSONObject(str);
    }

    public boolean has(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "b7f313179e53e36b769afe828f8c58c5", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "b7f313179e53e36b769afe828f8c58c5", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (isObjectNull()) {
            return false;
        }
        // A key holding JSON null counts as present here, while every getter treats that same key
        // as absent.
        return this.mObject.has(str);
    }

    public Iterator<?> keys() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42ab9d548d8c548d853b11b765c8e90", 4611686018427387904L, new Class[0], Iterator.class)) {
            return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42ab9d548d8c548d853b11b765c8e90", new Class[0], Iterator.class);
        }
        // Unlike length, which reports 0 for an empty wrapper, this returns null, so callers must
        // check before iterating.
        if (isObjectNull()) {
            return null;
        }
        return this.mObject.keys();
    }

    public int length() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b4f65ff42ebc960b8c3b039fc364798", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b4f65ff42ebc960b8c3b039fc364798", new Class[0], Integer.TYPE)).intValue();
        }
        if (isObjectNull()) {
            return 0;
        }
        // Counts keys whose value is JSON null too, matching has but not the getters.
        return this.mObject.length();
    }

    /**
     * Has no patch guard and reads the field directly; each guarded accessor calls it first.
     */
    public boolean isObjectNull() {
        return this.mObject == null;
    }
}

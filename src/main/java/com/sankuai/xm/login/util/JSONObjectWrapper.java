/*
 * Wraps an org.json JSONObject so that reading a key that is missing, or whose value is JSON null,
 * gives a default instead of an exception. The defaults are an empty string, -1, 0, false, or null
 * for objects, arrays and nested wrappers. A wrapper is built from JSON text or from an existing
 * JSONObject. getJsonObjectWrapper lets callers walk nested objects through the same lenient
 * getters. A present value of the wrong type still reaches the org.json getter, which throws
 * JSONException when it cannot convert it. Every method after construction uses mObject directly
 * and needs it to be non-null.
 */
package com.sankuai.xm.login.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json的
 */
public class JSONObjectWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by a constructor and not reassigned afterwards. It is null only when the JSONObject
     * argument was null or when parsing failed with a non-JSON exception.
     */
    private JSONObject mObject;

    /**
     * Malformed text reaches the caller as a JSONException.
     */
    public JSONObjectWrapper(String data) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8a3bbed8b67679062754452662f264c8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8a3bbed8b67679062754452662f264c8", new Class[]{String.class}, Void.TYPE);
        } else {
            try {
                mObject = new JSONObject(data);
            } catch (JSONException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception from parsing is absorbed here and leaves mObject null
                // instead of escaping the constructor.
                mObject = null;
            }
        }
    }

    /**
     * The given object is stored by reference, so later changes to it show through this wrapper.
     */
    public JSONObjectWrapper(JSONObject obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "66ab8ddeceab80d12dd6121512fe7b4c", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "66ab8ddeceab80d12dd6121512fe7b4c", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            mObject = obj;
        }
    }

    public JSONObjectWrapper getJsonObjectWrapper(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "dd8436af5dda367799d52ecb81c83cb2", 4611686018427387904L, new Class[]{String.class}, JSONObjectWrapper.class)) {
            return (JSONObjectWrapper) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "dd8436af5dda367799d52ecb81c83cb2", new Class[]{String.class}, JSONObjectWrapper.class);
        }
        // This missing-or-null test is shared by all the typed getters below; only the fallback
        // value differs.
        if (mObject.isNull(name) || !mObject.has(name)) {
            return null;
        }
        // Wraps the nested object so its keys get the same defaults; a value that is not an object
        // throws JSONException.
        return new JSONObjectWrapper(mObject.getJSONObject(name));
    }

    public String getString(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "6b583b47bc6e5c86f571b75fa8da3e49", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "6b583b47bc6e5c86f571b75fa8da3e49", new Class[]{String.class}, String.class);
        }
        // An absent key and an empty string both come back as "", so use has when the two must be
        // told apart.
        if (mObject.isNull(name) || !mObject.has(name)) {
            return "";
        }
        return mObject.getString(name);
    }

    public int getInt(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "bea682342190153b485f685f6edfb8b2", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "bea682342190153b485f685f6edfb8b2", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // -1 stands for an absent or null key, so a stored -1 cannot be told apart from a missing
        // key without has.
        if (mObject.isNull(name) || !mObject.has(name)) {
            return -1;
        }
        return mObject.getInt(name);
    }

    public double getDouble(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "1cd6d5d1fc36987d55fd035a52458ab9", 4611686018427387904L, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "1cd6d5d1fc36987d55fd035a52458ab9", new Class[]{String.class}, Double.TYPE)).doubleValue();
        }
        // An absent or null key reads as 0, the same as a stored 0.
        if (mObject.isNull(name) || !mObject.has(name)) {
            return 0;
        }
        return mObject.getDouble(name);
    }

    public boolean getBoolean(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "d60d951ca32afda279011170d7206782", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "d60d951ca32afda279011170d7206782", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // An absent or null key reads as false, the same as a stored false.
        if (mObject.isNull(name) || !mObject.has(name)) {
            return false;
        }
        return mObject.getBoolean(name);
    }

    /**
     * Returns null for absent or null keys, so callers must check the result before iterating.
     */
    public JSONArray getJsonArray(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "7a6c7ad05d6541e0968b48f2991cedd9", 4611686018427387904L, new Class[]{String.class}, JSONArray.class)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "7a6c7ad05d6541e0968b48f2991cedd9", new Class[]{String.class}, JSONArray.class);
        }
        if (mObject.isNull(name) || !mObject.has(name)) {
            return null;
        }
        return mObject.getJSONArray(name);
    }

    /**
     * Unlike getJsonObjectWrapper, this hands back the raw JSONObject, whose own getters do not
     * apply these defaults.
     */
    public JSONObject getJsonObject(String name) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "05ce395cc3703f7b25881572bc39d8e3", 4611686018427387904L, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "05ce395cc3703f7b25881572bc39d8e3", new Class[]{String.class}, JSONObject.class);
        }
        if (mObject.isNull(name) || !mObject.has(name)) {
            return null;
        }
        return mObject.getJSONObject(name);
    }

    /**
     * Reports a key as present even when its value is JSON null, whereas the getters treat such a
     * key as missing.
     */
    public boolean has(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "a17162715affee1870a623b10052689f", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "a17162715affee1870a623b10052689f", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return mObject.has(name);
    }

    /**
     * Iterates the key names of the wrapped object, in whatever order JSONObject keeps them.
     */
    public Iterator<?> keys() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03527c9ef4e9fbed09bff494c02a7fb8", 4611686018427387904L, new Class[0], Iterator.class)) {
            return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03527c9ef4e9fbed09bff494c02a7fb8", new Class[0], Iterator.class);
        }
        return mObject.keys();
    }

    /**
     * Counts the top-level keys, including those whose value is JSON null.
     */
    public int length() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9491bb67eb9d000f3bd3a44b103ef3e9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9491bb67eb9d000f3bd3a44b103ef3e9", new Class[0], Integer.TYPE)).intValue();
        }
        return mObject.length();
    }
}

/*
 * Gives the script side per-channel key-value persistence on top of CIPStorageCenter. Every call
 * reads channel and key from the params map, each defaulting to an empty string, and opens storage
 * for that channel. It then writes, reads or removes the key. The scalar setters share setValue,
 * which picks a typed setter by the value's runtime class. The scalar getters share getValue,
 * which returns whatever object is stored without checking its type, so getString can return a
 * Boolean if one was stored. Arrays and dictionaries are kept as JSON text through setString and
 * parsed back on read.
 */
package com.sankuai.wme.machpro.module;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WMBStorageModule extends MPModule {
    static {
        Paladin.record(5956264279762474430L);
    }

    public WMBStorageModule(MPContext mpContext) {
        super(mpContext);
    }

    @JSMethod(methodName = "setNumber")
    public boolean setNumber(final MachMap params) {
        return setValue(params);
    }

    @JSMethod(methodName = "getNumber")
    public Object getNumber(final MachMap params) {
        return getValue(params);
    }

    @JSMethod(methodName = "setBool")
    public boolean setBool(final MachMap params) {
        return setValue(params);
    }

    @JSMethod(methodName = "getBool")
    public Object getBool(final MachMap params) {
        return getValue(params);
    }

    /**
     * Returns false for null params, for an exception while reading them, or for a value that is
     * not an Integer, Double, Boolean or String. Otherwise it returns the storage setter's own
     * result. For example, a value arriving as Integer 3 goes to setInteger, as Double 3.0 goes to
     * setDouble, and as a MachMap falls through to false.
     */
    private boolean setValue(final MachMap params) {
        if (params == null) {
            return false;
        }
        final Double defaultValue = 0.0;
        String channel;
        String key;
        Object value;
        try {
            channel = CssValueParser.toString(params.get("channel"), "");
            key = CssValueParser.toString(params.get("key"), "");
            value = params.get("value");
        } catch (Exception e) {
            return false;
        }

        // The channel selects which storage instance is used, so a value can only be read back
        // with the same channel and key it was written under.
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), channel, 1);
        if (value instanceof Integer) {
            return storageCenter.setInteger(key, (Integer) value);
        } else if (value instanceof Double) {
            return storageCenter.setDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            return storageCenter.setBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            return storageCenter.setString(key, (String) value);
        }

        return false;
    }

    /**
     * Looks the key up by scanning every entry of getAll rather than calling a typed getter, which
     * lets one method serve every value type. Returns null for null params, a read exception, a
     * null map from getAll, or a key that is not present.
     */
    private Object getValue(final MachMap params) {
        if (params == null) {
            return null;
        }
        String channel;
        String key;
        try {
            channel = CssValueParser.toString(params.get("channel"), "");
            key = CssValueParser.toString(params.get("key"), "");
        } catch (Exception e) {
            return null;
        }
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), channel, 1);
        Map<String,?> all = storageCenter.getAll();
        if (all == null) {
            return null;
        }
        for (Map.Entry<String,?> entry : all.entrySet()) {
            // TextUtils.equals treats two nulls as equal and does not throw on a null key.
            if (entry != null && TextUtils.equals(entry.getKey(), key)) {
                return entry.getValue();
            }
        }

        return null;
    }

    @JSMethod(methodName = "setString")
    public boolean setString(final MachMap params) {
        return setValue(params);
    }

    @JSMethod(methodName = "getString")
    public Object getString(final MachMap params) {
        return getValue(params);
    }

    @JSMethod(methodName = "setArray")
    public boolean setArray(final MachMap params) {
        if (params == null) {
            return false;
        }
        String channel;
        String key;
        // string starts empty, so a value that is not a MachArray stores an empty string under the
        // key. getArray then fails to parse that text and returns null.
        String string = "";
        try {
            channel = CssValueParser.toString(params.get("channel"), "");
            key = CssValueParser.toString(params.get("key"), "");

            Object value = params.get("value");
            if (value instanceof MachArray) {
                JSONArray jsonArray = CssValueParser.toJSONArray((MachArray) value);
                string = jsonArray.toString();
            }
        } catch (Exception e) {
            return false;
        }

        CIPStorageCenter storageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), channel, 1);
        return storageCenter.setString(key, string);
    }

    @JSMethod(methodName = "getArray")
    public MachArray getArray(final MachMap params) {
        Object result = getValue(params);
        // Only String results are parsed. A stored number or boolean, or text that is not a JSON
        // array, yields null.
        if (result instanceof String) {
            try {
                JSONArray jsonArray = new JSONArray(result.toString());
                return CssValueParser.toMachArray(jsonArray);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    @JSMethod(methodName = "setDictionary")
    public boolean setDictionary(final MachMap params) {
        if (params == null) {
            return false;
        }
        String channel;
        String key;
        // As in setArray, a value that is not a MachMap is stored as an empty string, which
        // getDictionary later cannot parse.
        String string = "";
        try {
            channel = CssValueParser.toString(params.get("channel"), "");
            key = CssValueParser.toString(params.get("key"), "");

            Object value = params.get("value");
            if (value instanceof MachMap) {
                JSONObject jsonObject = CssValueParser.toJSONObject((MachMap) value);
                string = jsonObject.toString();
            }
        } catch (Exception e) {
            return false;
        }

        CIPStorageCenter storageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), channel, 1);
        return storageCenter.setString(key, string);
    }

    @JSMethod(methodName = "getDictionary")
    public MachMap getDictionary(final MachMap params) {
        Object result = getValue(params);
        // Non-string results and text that is not a JSON object both give null.
        if (result instanceof String) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                return CssValueParser.toMachMap(jsonObject);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    @JSMethod(methodName = "remove")
    public void remove(final MachMap params) {
        if (params == null) {
            return;
        }
        String channel;
        String key;
        try {
            channel = CssValueParser.toString(params.get("channel"), "");
            key = CssValueParser.toString(params.get("key"), "");
        } catch (Exception e) {
            return;
        }

        CIPStorageCenter storageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), channel, 1);
        // Deletes the key from the channel's storage. The script gets no result back to tell
        // whether the key existed.
        storageCenter.remove(key);
    }
}

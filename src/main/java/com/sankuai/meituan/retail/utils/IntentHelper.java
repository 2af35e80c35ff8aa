/*
 * Reads boolean extras from an Intent, and writes and reads JSON-encoded extras. getBoolean checks
 * the intent's is_flutter string extra and lets readBooleanExtra pick the parsing: when the flag
 * is set the value is read as the text "true", otherwise as a native boolean extra. The JSON
 * methods convert through JsonUtils2 and swallow failures, so they return null or write nothing
 * instead of throwing.
 */
package com.sankuai.meituan.retail.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;

import org.json.JSONObject;

public final class IntentHelper {
    /**
     * The flag is read as a string extra, not a boolean, and compared case-insensitively with
     * TRUE_VALUE.
     */
    public static final String IS_FLUTTER = "is_flutter";
    public static final String TRUE_VALUE = "true";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6165297656495200694L);
    }

    public static boolean getBoolean(String key, boolean defaultValue, Intent data) {
        // Boolean arguments reach the redirect check as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0), data}, null,
                changeQuickRedirect, true, "441202d49a7fd774446ed9c9c55cc1f2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0), data}, null, changeQuickRedirect,
                    true, "441202d49a7fd774446ed9c9c55cc1f2");
        }
        if (data == null) {
            return defaultValue;
        }
        // Calling equalsIgnoreCase on the constant means a missing flag (null) gives false instead
        // of throwing.
        boolean isFlutter = TRUE_VALUE.equalsIgnoreCase(data.getStringExtra(IS_FLUTTER));
        return readBooleanExtra(isFlutter, key, defaultValue, data);
    }

    private static boolean readBooleanExtra(boolean isFlutter, String key, boolean defaultValue, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFlutter ? (byte) 1 : (byte) 0), key, new Byte(defaultValue ? (byte) 1 : (byte) 0), data}, null,
                changeQuickRedirect, true, "ed3ea42bce4f385dad4b30f66422468f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isFlutter ? (byte) 1 : (byte) 0), key, new Byte(defaultValue ? (byte) 1 : (byte) 0), data}, null, changeQuickRedirect,
                    true, "ed3ea42bce4f385dad4b30f66422468f");
        }
        if (data == null) {
            return defaultValue;
        }
        if (isFlutter) {
            // In the flag case the value is a string: a missing key gives defaultValue, "true" in
            // any letter case gives true, and any other text, such as "1" or "yes", gives false.
            String extra = data.getStringExtra(key);
            return extra == null ? defaultValue : TRUE_VALUE.equalsIgnoreCase(extra);
        }
        // Without the flag a real boolean extra is read, and Intent.getBooleanExtra returns
        // defaultValue when the key is absent.
        return data.getBooleanExtra(key, defaultValue);
    }

    public static void putJsonExtra(String key, Object value, Intent data) {
        if (PatchProxy.isSupport(new Object[]{key, value, data}, null,
                changeQuickRedirect, true, "c117d9760e908077bc01b7259e6ab02a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value, data}, null, changeQuickRedirect,
                    true, "c117d9760e908077bc01b7259e6ab02a");
            return;
        }
        // An empty key or a null intent writes nothing.
        if (TextUtils.isEmpty(key) || data == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (value != null) {
                // The value is nested under key inside a JSON object, and that object is stored
                // under the fixed extra name "resultData" whatever the key is; a null value still
                // writes the empty object "{}".
                jsonObject.put(key, JsonUtils2.toJson10(value));
            }
            data.putExtra("resultData", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T getJsonExtra(String key, Class<T> classOfT, Intent data) {
        if (PatchProxy.isSupport(new Object[]{key, classOfT, data}, null,
                changeQuickRedirect, true, "f086c65e434587ace36842d891ffb342", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, classOfT, data}, null, changeQuickRedirect,
                    true, "f086c65e434587ace36842d891ffb342");
        }
        if (TextUtils.isEmpty(key) || data == null) {
            return null;
        }
        // Reads the extra named by key itself, not "resultData", and expects it to hold the JSON
        // text of a whole classOfT instance.
        String json = data.getStringExtra(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtils2.fromJson20(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

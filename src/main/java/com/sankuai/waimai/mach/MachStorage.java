package com.sankuai.waimai.mach;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Key-value storage of Mach modules: one CIPStorageCenter channel per module. String lists are
 * kept as a JSON array string.
 */
public final class MachStorage {

    private MachStorage() {
    }

    private static CIPStorageCenter storage(Context context, String channel) {
        return CIPStorageCenter.instance(context, channel);
    }

    public static boolean getBoolean(Context context, String channel, String key, boolean defaultValue) {
        return storage(context, channel).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String channel, String key, boolean value) {
        storage(context, channel).setBoolean(key, value);
    }

    public static int getInt(Context context, String channel, String key, int defaultValue) {
        return storage(context, channel).getInteger(key, defaultValue);
    }

    public static void putInt(Context context, String channel, String key, int value) {
        storage(context, channel).setInteger(key, value);
    }

    public static long getLong(Context context, String channel, String key, long defaultValue) {
        return storage(context, channel).getLong(key, defaultValue);
    }

    public static String getString(Context context, String channel, String key, String defaultValue) {
        return storage(context, channel).getString(key, defaultValue);
    }

    public static void setString(Context context, String channel, String key, String value) {
        storage(context, channel).setString(key, value);
    }

    /** An empty list when nothing (or no valid array) is stored. */
    public static ArrayList<String> getStringList(Context context, String channel, String key) {
        ArrayList<String> list = new ArrayList<>();
        String json = storage(context, channel).getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    public static void putStringList(Context context, String channel, String key, List<String> list) {
        storage(context, channel).setString(key, list == null ? null : new JSONArray(list).toString());
    }
}

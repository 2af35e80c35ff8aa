package com.sankuai.xm.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.xm.im.IMClient;

import java.util.Map;
import java.util.Set;

/**
 * The shared preferences of the IM layer (request stamps and versions of groups, menus, tips),
 * in the context IMClient was given: read through the SharedPreferences methods; each put or
 * remove gives an editor holding that change, written by {@link #apply}.
 */
public class IMSharedPreference implements SharedPreferences {

    private static final String NAME = "xm_im_sdk";
    private static final IMSharedPreference INSTANCE = new IMSharedPreference();

    public static IMSharedPreference getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the editor's changes in the background.
     */
    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }

    private SharedPreferences preferences() {
        return IMClient.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return edit().putString(key, value);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return edit().putInt(key, value);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return edit().putLong(key, value);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return edit().putBoolean(key, value);
    }

    public SharedPreferences.Editor remove(String key) {
        return edit().remove(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences().getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences().getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences().getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences().contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences().edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}

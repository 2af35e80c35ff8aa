package com.sankuai.eh.component.service.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.eh.component.service.AppInfo2;

/**
 * Persistent string values of the EH container (SharedPreferences); reads give the default
 * before AppInfo2 has a context.
 */
public final class KeyValueStorage {
    private static final String PREF_NAME = "eh_component_storage";
    private static final KeyValueStorage INSTANCE = new KeyValueStorage();

    private KeyValueStorage() {
    }

    public static KeyValueStorage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppInfo2.getContext();
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getString(key, def);
    }

    public void setString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}

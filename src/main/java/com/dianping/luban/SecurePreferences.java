package com.dianping.luban;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Luban's private key-value store: one private SharedPreferences file per name, one instance per
 * name.
 */
public class SecurePreferences {

    private static final Map<String, SecurePreferences> INSTANCES = new HashMap<>();

    private final SharedPreferences preferences;

    private SecurePreferences(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SecurePreferences getInstance(Context context, String name) {
        SecurePreferences instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SecurePreferences(context, name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void removeValue(String key) {
        preferences.edit().remove(key).apply();
    }
}

package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.utils.config.ConfigItem;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MRN's typed config keys. Each key is registered with its type, default and the Horn group
 * (config name) holding it; a value is the key's field in the group's Horn JSON, read as the
 * registered type, or the default while Horn has none.
 */
public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();

    private static final Gson GSON = new Gson();

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();
    private final Map<String, String> groupData = new ConcurrentHashMap<>();

    private static final class Entry {
        final Type type;
        final Object defaultValue;
        final String group;

        Entry(Type type, Object defaultValue, String group) {
            this.type = type;
            this.defaultValue = defaultValue;
            this.group = group;
        }
    }

    public static void register(String key, Type type, Object defaultValue, String group, String description) {
        register(key, type, defaultValue, group, description, null);
    }

    public static void register(String key, Type type, Object defaultValue, String group, String description,
            ConfigItem options) {
        instance.entries.put(key, new Entry(type, defaultValue, group));
        if (group != null && (options == null || options.enabled) && !Horn.isTypeRegistered(group)) {
            final String type2 = group;
            Horn.register(group, new HornCallback() {
                @Override
                public void onChanged(boolean enable, String result) {
                    if (enable && !TextUtils.isEmpty(result)) {
                        instance.groupData.put(type2, result);
                    }
                }
            });
        }
    }

    public Object getValue(String key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        String data = entry.group == null ? null : groupData.get(entry.group);
        if (data == null && entry.group != null) {
            data = Horn.accessCache(entry.group);
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.has(key) && !json.isNull(key)) {
                    Object raw = json.get(key);
                    if (raw instanceof String && entry.type == String.class) {
                        return raw;
                    }
                    Object value = GSON.fromJson(json.get(key).toString(), entry.type);
                    if (value != null) {
                        return value;
                    }
                }
            } catch (Exception e) {
                // unreadable data: fall back to the default
            }
        }
        return entry.defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, Class<T> cls) {
        Object value = getValue(key);
        return cls.isInstance(value) ? (T) value : null;
    }
}

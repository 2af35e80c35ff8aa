/*
 * Exposes a CIPStorageCenter instance through Android's SharedPreferences and its Editor, both
 * implemented by one object, so code written against the standard interface reads and writes
 * through that storage. Each getter and each put or remove forwards straight to the storage.
 * edit() hands back the same object, so no separate set of pending changes is ever built. Standard
 * change listeners are wrapped in StorageChangeListener adapters, and a concurrent map keyed by
 * the caller's listener lets unregistration find the adapter to detach.
 */
package com.meituan.msi.util.cipStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageChangeListener;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CipSharedPreferences implements SharedPreferences, SharedPreferences.Editor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CIPStorageCenter storage;
    /**
     * Keys are the listeners callers pass in, and values are the adapters actually registered with
     * storage. Unregistration receives only the caller's listener, so this map is the sole way to
     * reach its adapter.
     */
    public final Map<OnSharedPreferenceChangeListener, StorageChangeListener> listeners = new ConcurrentHashMap<>();

    static {
        Paladin.record(5601266666290779211L);
    }

    public CipSharedPreferences(Context context, String name) {
        storage = CIPStorageCenter.instance(context, name, 2);
    }

    @Override
    public Editor edit() {
        // The preferences and the editor are one object, so a put through the returned Editor is
        // visible to the next getter without commit or apply.
        return this;
    }

    @Override
    public Map<String, ?> getAll() {
        return storage.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return storage.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return storage.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        // The standard int accessor maps onto the storage's Integer methods, and putInt below uses
        // the same type.
        return storage.getInteger(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return storage.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return storage.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return storage.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return storage.isExist(key);
    }


    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        StorageChangeListener wrapper = new StorageChangeListener() {
            @Override
            public void onStorageChanged(String key, StorageConfig config, String changedKey) {
                // The listener gets changedKey rather than the first argument, and it gets this
                // wrapper as its SharedPreferences, not the storage itself.
                listener.onSharedPreferenceChanged(CipSharedPreferences.this, changedKey);
            }

            @Override
            public void onAllRemoved(String key, StorageConfig config) {
            }
        };
        listeners.put(listener, wrapper);
        storage.registerCIPStorageChangeListener(wrapper);

    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Removing from the map first means the adapter is looked up and dropped in one step. A
        // listener that was never registered yields null, and nothing is unregistered.
        StorageChangeListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            storage.unregisterCIPStorageChangeListener(wrapper);
        }
    }

    @Override
    public Editor putString(String key, @Nullable String value) {
        storage.setString(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        storage.setStringSet(key, values);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        storage.setInteger(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        storage.setLong(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        storage.setFloat(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        storage.setBoolean(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        storage.remove(key);
        return this;
    }

    @Override
    public Editor clear() {
        // clear makes five separate removal calls on the storage, one after another, and then
        // returns this editor.
        storage.removeStorageObject();
        storage.removeCacheObject();
        storage.removeUserData();
        storage.removeNonUserObject();
        storage.removeChannelObject();
        return this;
    }

    // Every put/remove is written to storage right away, so there is nothing left to commit.
    @Override
    public boolean commit() {
        return true;
    }

    /**
     * Like commit, apply has nothing to flush, because each write has already gone to storage.
     */
    @Override
    public void apply() {
    }

    /**
     * Static helper that needs no instance. It scans the usage of the given channel and returns
     * only the kvSize field of the result.
     */
    public static long getChannelUsage(Context context, String channelId) {
        return CIPStorageCenter.scanChannelUsage(context, channelId).kvSize;
    }
}

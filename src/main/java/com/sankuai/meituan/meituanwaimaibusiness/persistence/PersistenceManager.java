package com.sankuai.meituan.meituanwaimaibusiness.persistence;

import com.sankuai.meituan.data.ABTestSupportService;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;
import java.util.Observer;

/**
 * The app's process-wide store of settings and beans: the default preference file of SpManager,
 * with beans stored under their class key. Also served to other processes through
 * MtSharedPreferencesProvider.
 */
public class PersistenceManager extends SpManager implements ABTestSupportService {
    private static volatile PersistenceManager sInstance;

    public static PersistenceManager getInstance() {
        if (sInstance == null) {
            synchronized (PersistenceManager.class) {
                if (sInstance == null) {
                    sInstance = new PersistenceManager();
                }
            }
        }
        return sInstance;
    }

    private PersistenceManager() {
        // SpManager's own cache: a list that one of the two saves (the reason sync) is what the other reads
        cache = SpManager.getInstance().cache;
    }

    public final boolean isInitialized() {
        return getContext();
    }

    // ---- beans, stored under their class key ----

    public final <T> T getObject(Class<T> klass) {
        return getObject(klass, null);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getObject(Class<T> klass, Object defaultValue) {
        return (T) load((Class) klass, (JsonBean) defaultValue);
    }

    public final <T> T get(Class<T> klass) {
        return getObject(klass, null);
    }

    public final <T> T get(Class<T> klass, Object defaultValue) {
        return getObject(klass, defaultValue);
    }

    public final <T> T getBean(Class<T> klass, Object defaultValue) {
        return getObject(klass, defaultValue);
    }

    public final <T> T read(Class<T> klass, Object defaultValue) {
        return getObject(klass, defaultValue);
    }

    public final void saveObject(Object bean) {
        save((JsonBean) bean);
    }

    public final void saveAutoAcceptInfo(Object autoAcceptInfo) {
        saveObject(autoAcceptInfo);
    }

    @SuppressWarnings("unchecked")
    public final void removeObject(Class<?> klass) {
        remove((Class<? extends JsonBean>) klass);
    }

    /** All stored items of a bean list. */
    @SuppressWarnings("unchecked")
    public final <T> List<T> queryAll(Class<T> klass) {
        return (List<T>) loadList((Class) klass);
    }

    @SuppressWarnings("unchecked")
    public final void register(Class<?> klass, Observer observer) {
        addObserver((Class<? extends JsonBean>) klass, observer);
    }

    public final void registerObserver(Class<?> klass, Observer observer) {
        register(klass, observer);
    }

    @SuppressWarnings("unchecked")
    public final void unregister(Class<?> klass, Observer observer) {
        removeObserver((Class<? extends JsonBean>) klass, observer);
    }

    public final void unregisterObserver(Class<?> klass, Observer observer) {
        unregister(klass, observer);
    }

    /** Drops the in-memory copies; they are read again from storage when next asked for. */
    public final void trim() {
        synchronized (cache) {
            cache.clear();
        }
    }

    // ---- keys of the default file ----

    public final void removeKey(String key) {
        remove(key);
    }

    /** Removes the list stored under key. */
    public final void clearKey(String key) {
        clearList(key);
    }

    /** Empties the store file named name. */
    public final void clearStore(String name) {
        clearFile(name);
    }

    /** An int kept per poi: key and poi id joined. */
    public final int getPoiInt(String key, Object poiId, int defaultValue) {
        return getInt(key + "_" + poiId, defaultValue);
    }

    public final boolean putPoiInt(String key, Object poiId, int value) {
        return putInt(key + "_" + poiId, value);
    }

    // ---- ABTestSupportService, for SharedPreferencesProvider ----

    @Override
    public final Object getObject(String fileName, String key, Object defaultValue, String clz) {
        return getObjectWithClass(fileName, key, defaultValue, clz);
    }

    @Override
    public final boolean getConstants(String fileName, String key) {
        return containsKey(fileName, key);
    }

    @Override
    public final void remove(String fileName, String key, boolean isSocialPriority) {
        removeInternal(fileName, key, isSocialPriority);
    }

    @Override
    public final void putObject(String fileName, String key, Object value, boolean notify) {
        putObjectInternal(fileName, key, value, notify);
    }

    @Override
    public final void logDebug(String tag, String message) {
        AppLogger.logDebug(tag, "%s", message);
    }
}

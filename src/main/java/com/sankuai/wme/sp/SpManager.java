package com.sankuai.wme.sp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.cips.CipsWrapper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @brief 持久化存储
 * <p>
 * 对 {@link JsonBean} 支持比较好，用 单个key存单个bean
 * 用 {@link JsonBean#toJSONString} 序列化
 * 可以用{@link Observer} 方式，监听具体的数据改变
 * <p>
 * 1 使用 {@link #save}方法保存。
 * 如果是 {@link List}，使用 {@link #saveList}，每个item分开存储
 * <p>
 * 2 使用 {@link #observe} 方法监听
 * 3 使用{@link #load} 方法用来加载
 * 对于list，使用 {@link #loadList}
 * <p>
 * 4 使用 {@link #remove} 方法来清除某个对象
 * <p>
 * 5 使用 {@link #clearList} 方法，来清除某个list
 */
public class SpManager extends SharedPreferencesWrapper {
    public static final String TAG = "MtSPManager";
    public static final String LIST_PREFIX = "list_";
    public static final String EMPTY_PREFIX = "";
    public static final String BEAN_VALUE_KEY = "KEY_BEAN_VALUE";
    public static volatile SpManager instance;
    public static final String preferencesName;

    static {
        // This runs at class load, so AppEnv must already hold the application context before
        // SpManager is first touched.
        preferencesName = AppEnv.getAppContext().getPackageName() + "_preferences";
    }

    /**
     * 缓存
     * <p>
     * 减少 SharedPreferences 的读耗费
     */
    public HashMap<String, Object> cache = new HashMap<>();

    /**
     * 缓存类对应的key，减少反射 getAnnotation 的耗费
     */
    public ConcurrentHashMap<Class, String> classKeyCache = new ConcurrentHashMap<>();

    public Handler mainHandler;

    public SpManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        storage = new CipsWrapper();
    }

    public static SpManager getInstance() {
        // Double-checked locking relies on instance being volatile, so no thread sees a partly
        // built SpManager.
        if (instance == null) {
            synchronized (SpManager.class) {
                if (instance == null) {
                    instance = new SpManager();
                }
            }
        }
        return instance;
    }

    /** The name under which much of the code asks for the single instance. */
    public static SpManager clearObservers() {
        return getInstance();
    }

    @Override
    public final String getFileName() {
        return preferencesName;
    }

    // region{other names, used through SpHelper}
    public static SpManager getDefault() {
        return getInstance();
    }

    public static SpManager getSharedPreferences() {
        return getInstance();
    }

    public final <T extends JsonBean> List<T> getList(Class<? extends JsonBean<T>> klass) {
        return loadList(klass);
    }

    public final String getString(@NonNull String key) {
        return getStringDefault(key);
    }

    /**
     * Reads key as the type of defaultValue (Integer, Long, String, Boolean, Float); with a null
     * default the stored value is returned as it is.
     */
    public final <T> T get(@NonNull String key, T defaultValue) {
        return get(getFileName(), key, defaultValue);
    }

    public final <T> T get(@NonNull String fileName, @NonNull String key, T defaultValue) {
        return getObjectWithClass(fileName, key, defaultValue,
                defaultValue == null ? Object.class.getName() : defaultValue.getClass().getName());
    }

    public final SharedPreferencesBase put(@NonNull String key, Object value) {
        return putObjectValue(getFileName(), key, value);
    }

    public final SharedPreferencesBase put(@NonNull String fileName, @NonNull String key, Object value) {
        return putObjectValue(fileName, key, value);
    }

    // The forms below take the file name first.

    public final boolean getBoolean(@NonNull String fileName, @NonNull String key, boolean defaultValue) {
        return getBooleanValue(fileName, key, defaultValue);
    }

    public final boolean getBooleanIn(@NonNull String fileName, @NonNull String key, boolean defaultValue) {
        return getBooleanValue(fileName, key, defaultValue);
    }

    public final SharedPreferencesBase putBoolean(@NonNull String fileName, @NonNull String key, boolean value) {
        return putBooleanValue(fileName, key, value);
    }

    public final SharedPreferencesBase putBooleanIn(@NonNull String fileName, @NonNull String key, boolean value) {
        return putBooleanValue(fileName, key, value);
    }

    public final int getInt(@NonNull String fileName, @NonNull String key, int defaultValue) {
        return getIntValue(fileName, key, defaultValue);
    }

    public final boolean putInt(@NonNull String fileName, @NonNull String key, int value) {
        return putIntValue(fileName, key, value);
    }

    public final long getLong(@NonNull String fileName, @NonNull String key, long defaultValue) {
        return getLongValue(fileName, key, defaultValue);
    }

    public final boolean putLong(@NonNull String fileName, @NonNull String key, long value) {
        return putLongValue(fileName, key, value);
    }

    public final SharedPreferencesBase putString(@NonNull String fileName, @NonNull String key, String value) {
        return putStringValue(fileName, key, value);
    }

    public final SharedPreferencesBase remove(@NonNull String fileName, @NonNull String key) {
        return removeKey(fileName, key);
    }

    /**
     * The object write under the name the bean saves use: stored and key's observers told.
     */
    @Deprecated
    public final SharedPreferencesBase putObjectDeprecated(@NonNull String fileName, @NonNull String key, Object value) {
        return putObjectValue(fileName, key, value);
    }
    // endregion

    @Override
    public final synchronized void init(Context context) {
        super.init(context);
        AppLogger.logDebug(TAG, "init context:" + context);
    }

    // region{latest_api}
    /**
     * @param t    存储的JsonBean，为 JsonBean 简单类的实现类
     * @param <T>  extends {@link JsonBean}的 实现类
     */
    @Deprecated
    public final <T extends JsonBean> void save(@NonNull T t) {
        // Only in debug builds, saving this bean class through the generic path fails fast;
        // release builds store it like any other bean.
        if (AppEnv.isDebugMode()) {
            if ("com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo".equals(t.getClass().getName())) {
                throw new IllegalArgumentException("use PoiManager.getInstance().savePoiInfo() instead");
            }
        }
        save(classKey(t.getClass()), t);
    }

    /**
     * @param key  某个key存储
     * @param t    存储的JsonBean，为 JsonBean 简单类的实现类
     * @param <T>  extends {@link JsonBean}的 实现类
     */
    public final <T extends JsonBean> void save(@NonNull String key, T t) {
        saveInternal(key, t, false);
    }

    public final <T extends JsonBean> void saveEncrypted(@NonNull String key, T t) {
        saveInternal(key, t, true);
    }

    /**
     * Plain values (Boolean, Integer, String) go in like put, so getBoolean/getInt/getString read
     * them back; only JsonBeans are stored encrypted.
     */
    public final SharedPreferencesBase saveEncrypted(@NonNull String key, Object value) {
        return put(key, value);
    }

    /**
     * @param key  某个key存储
     * @param t    存储的JsonBean，为 JsonBean 简单类的实现类
     * @param <T>  extends {@link JsonBean}的 实现类
     */
    private <T extends JsonBean> void saveInternal(@NonNull String key, final T t, final boolean encryption) {
        // The cache entry is replaced before anything is written, so a load right after this call
        // returns this same instance even though the write to storage happens later.
        final String storeKey = toKey(key);
        // cache for speed
        synchronized (cache) {
            cache.put(storeKey, t);
        }
        // A null bean is written at once on the calling thread and leaves a null in the cache, so
        // the next load misses the cache and reads storage.
        if(t == null) {
            putObjectDeprecated(storeKey, BEAN_VALUE_KEY, null);
        } else {
            // Serialization and optional encryption run on the SP thread, and only the final put
            // is posted to the main thread, so the stored string lags behind the cache.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.SP, new Runnable(){
                @Override
                public void run() {
                    String sValue = t.toJSONString();
                    if (encryption) {
                        sValue = EncryptionTool.encrypt(sValue);
                    }
                    final String encStrValue = sValue;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (cache) {
                                if (cache.containsKey(storeKey) && cache.get(storeKey) != t) {
                                    return;
                                }
                            }
                            putObjectDeprecated(storeKey, BEAN_VALUE_KEY, encStrValue);
                        }
                    });
                }
            });
        }
    }

    /**
     * @param klass   存储JsonBean的是哪个类的实例
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean}，如果本地没有找到，为null
     */
    @Deprecated
    public final <T extends JsonBean> T load(@NonNull Class<? extends JsonBean<T>> klass) {
        return load(klass, null);
    }

    /**
     * @param klass   存储JsonBean的是哪个类的实例
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean}，如果本地没有找到，为null
     */
    private <T extends JsonBean> Observable<T> loadAsync(@NonNull final Class<? extends JsonBean<T>> klass) {
        // The read runs on the computation scheduler and its result is delivered on the main
        // thread.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return load(classKey(klass), klass, null);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param key  某个key来读取
     * @param klass   存储JsonBean的是哪个类的实例
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean}，如果本地没有找到，为 def
     */
    public final <T extends JsonBean> T load(@NonNull String key, @NonNull Class<? extends JsonBean<T>> klass, T def) {
        return loadInternal(key, klass, def, false);
    }

    public final <T extends JsonBean> T loadEncrypted(@NonNull String key, @NonNull Class<? extends JsonBean<T>> klass, T def) {
        return loadInternal(key, klass, def, true);
    }

    /**
     * @param key  某个key来读取
     * @param klass   存储JsonBean的是哪个类的实例
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean}，如果本地没有找到，为 def
     */
    private <T extends JsonBean> T loadInternal(@NonNull String key, @NonNull Class<? extends JsonBean<T>> klass, T def, boolean encryption) {
        // Reads must use the same toKey form as the save paths, or a saved key would not be found.
        key = toKey(key);
        // cache for speed
        synchronized (cache) {
            // A cache hit returns the stored reference itself, not a fresh parse; changes made to
            // it are seen by every later load until the next save or remove.
            Object obj = cache.get(key);
            if (obj != null) {
                try {
                    return (T) obj;
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }
        T t = null;
        String value = getStringValue(key, BEAN_VALUE_KEY, (String) null);
        if (encryption) {
            value = EncryptionTool.decrypt(value);
        }
        try {
            // A fresh instance of klass is only used as a parser; whatever parseJSON returns is
            // the value, and a null result falls back to def.
            t = klass.newInstance().parseJSON(value);
            // The parsed result is cached even when it is null; a null entry still misses on the
            // next lookup.
            synchronized (cache) {
                cache.put(key, t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t == null ? def : t;
    }

    /**
     * @param klass   存储JsonBean的是哪个类的实例
     * @param defaultValue  默认值
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean}，存储的为空则返回 defaultValue
     * @warning 不推荐使用
     */
    @Deprecated
    public final <T extends JsonBean> T load(@NonNull Class<? extends JsonBean<T>> klass, T defaultValue) {
        if (AppEnv.isDebugMode()) {
            if ("com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo".equals(klass.getName())) {
                throw new IllegalArgumentException("use PoiManager.getInstance().getPoiInfo() instead");
            }
        }
        return load(classKey(klass), klass, defaultValue);
    }

    public final void remove(Class<? extends JsonBean> klass) {
        removeBean(classKey(klass));
    }

    /**
     * @description 删除某个对象
     */
    public final void removeBean(String key) {
        key = toKey(key);
        // The cache entry is set to null first, so a load after this call goes to storage rather
        // than returning the removed bean, and a pending save's late write sees it was replaced.
        synchronized (cache) {
            cache.put(key, null);
        }
        clearFile(key);
    }

    /**
     * The list's meta entry: its item count under key in the list's own file (clearList removes
     * it again). Writing it tells the observers registered for key's list.
     */
    private <T extends JsonBean> void saveListMeta(@NonNull String listKey, @NonNull String key, List<T> list, boolean isSocialPriority) {
        putStringInternal(listKey, key, String.valueOf(list.size()), true, isSocialPriority);
    }

    public final String toListKey(@NonNull String key) {
        // The list_ prefix keeps a list and a single bean saved under the same key apart. Example:
        // "Foo" becomes "list_Foo".
        key = LIST_PREFIX + key;
        return key;
    }

    public static String toKey(@NonNull String key) {
        // EMPTY_PREFIX is empty, so this returns the key unchanged; it only keeps single-bean keys
        // going through one place.
        key = EMPTY_PREFIX + key;
        return key;
    }

    /**
     * <p>
     * 把每个list的item分开存储
     */
    @WorkerThread
    public final <T extends JsonBean> void saveList(@NonNull Class klass, List<T> list) {
        saveList(classKey(klass), list);
    }

    /**
     * <p>
     * 把每个list的item分开存储
     */
    @WorkerThread
    public final <T extends JsonBean> void saveList(@NonNull String key, List<T> list) {
        // A null or empty list is never stored as zero items; it clears the list key, so a later
        // load yields an empty list.
        if (list == null || list.size() < 1) {
            clearList(key);
            return;
        }
        String listKey = toListKey(key);
        // 先清理旧的文件
        clearFile(listKey);
        synchronized (cache) {
            cache.put(listKey, list);
        }
        String sValue;
        for (int i = 0; list != null && i < list.size(); ++i) {
            sValue = list.get(i).toJSONString();
            // Items are stored as BEAN_VALUE_KEY plus the index, e.g. KEY_BEAN_VALUE0 and
            // KEY_BEAN_VALUE1, under the list_-prefixed key.
            putStringInternal(listKey, BEAN_VALUE_KEY + i, sValue, false, false);
        }
        // 保存list的元信息
        saveListMeta(listKey, key, list, false);
    }

    /**
     * @param klass   存储JsonBean的是哪个类的实例
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean} list
     */
    public final <T extends JsonBean> Observable<List<T>> loadListAsync(final Class<? extends JsonBean<T>> klass) {
        // The list is read on the computation scheduler and delivered on the main thread, so
        // callers on the main thread do not block on storage.
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                return loadListInternal(classKey(klass), klass);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param klass   存储JsonBean的是哪个类的实例
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean} list，如果本地没有找到，为空list
     */
    @WorkerThread
    public final <T extends JsonBean> List<T> loadList(Class<? extends JsonBean<T>> klass) {
        return loadListInternal(classKey(klass), klass);
    }

    /**
     * @param key  某个key来读取
     * @param klass 类
     * @param <T>  extends {@link JsonBean} 的 实现类
     * @return 读取的实现类 extends {@link JsonBean} list，如果本地没有找到，为空list
     */
    @WorkerThread
    public final <T extends JsonBean> List<T> loadListInternal(@NonNull String key, Class<? extends JsonBean<T>> klass) {
        key = toListKey(key);
        synchronized (cache) {
            // Any cached list is returned as is, including an empty one cached by an earlier load.
            Object obj = cache.get(key);
            if (obj != null) {
                try{
                    return (List<T>) obj;
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }
        List<T> list = new ArrayList<>();

        JsonBean t = null;
        try {
            t = klass.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(e1);
            }
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(e1);
            }
        }

        // Items are read in index order and reading stops at the first empty value, so a missing
        // index ends the list there.
        for (int i = 0; i < Integer.MAX_VALUE; ++i) {
            String sValue = getStringValue(key, BEAN_VALUE_KEY + i, (String) null);
            if (TextUtils.isEmpty(sValue)) {
                break;
            } else {
                T tItem = (T)t.parseJSON(sValue);
                list.add(tItem);
            }
        }
        // The result is cached even when empty, so later loads skip storage until the list is
        // saved or cleared.
        synchronized (cache) {
            cache.put(key, list);
        }
        return list;
    }

    /**
     * @param klass 存储JsonBean的是哪个类的实例
     * @description 删除某个bean的list对象文件
     */
    public final void clearList(@NonNull Class klass) {
        clearList(classKey(klass));
    }

    /**
     * @param key  某个key
     * @description 删除某个bean的list对象文件
     */
    public final void clearList(@NonNull String key) {
        String listKey = toListKey(key);
        // The cache entry is dropped before the stored keys, so a later load reads storage instead
        // of the old list.
        synchronized (cache) {
            cache.remove(listKey);
        }
        clearKey(listKey, key);
    }

    // endregion

    // region{addObserver}
    /**
     * @param klass key
     * @param observer Observer
     */
    public final void observe(Class<? extends JsonBean> klass, Observer observer) {
        addObserver(toKey(classKey(klass)), BEAN_VALUE_KEY, observer);
    }

    /**
     * @param key  某个string key
     * @param observer Observer
     */
    private void registerFileObserver(@NonNull String key, Observer observer) {
        addObserver(toListKey(key), key, observer);
    }

    /**
     * @param key  某个string key
     * @param observer Observer
     */
    private void observeListKey(@NonNull String key, Observer observer) {
        unregisterObserver(toListKey(key), key, observer);
    }

    /**
     * @param klass key
     * @param observer Observer
     */
    public final void observeList(Class<?extends  JsonBean> klass, Observer observer) {
        unregisterObserver(toKey(classKey(klass)), BEAN_VALUE_KEY, observer);
    }

    // Other names of the observer methods above, used through SpHelper.

    public final void addObserver(@NonNull String key, Observer observer) {
        registerFileObserver(key, observer);
    }

    public final void removeObserver(@NonNull String key, Observer observer) {
        observeListKey(key, observer);
    }

    public final void addObserver(Class<? extends JsonBean> klass, Observer observer) {
        observe(klass, observer);
    }

    public final void removeObserver(Class<? extends JsonBean> klass, Observer observer) {
        observeList(klass, observer);
    }

    @Override
    public final void onValueChanged(String key  , String value) {
        AppLogger.logDebug(key, value);
    }

    @Override
    public final void onValueRemoved(String key, String value) {
        AppLogger.logExceptionWithTag(key,  new Exception(value));
    }
    // endregion

    // region{其他方法}
    private void clearCache() {
        if (cache != null) {
            synchronized (cache) {
                cache.clear();
            }
        }
        if (classKeyCache != null) {
            classKeyCache.clear();
        }
    }
    // endregion

    private String classKey(Class<? extends JsonBean> klass) {
        // Class keys come from the StoreKey annotation when present, otherwise from the class
        // name. Two threads may both compute a key on a miss, but both compute the same value.
        String key = classKeyCache.get(klass);
        if (key != null) {
            return key;
        }
        StoreKey keyAnnotation = klass.getAnnotation(StoreKey.class);
        if (keyAnnotation != null) {
            key = keyAnnotation.key();
        } else {
            key = klass.getName();
        }
        classKeyCache.put(klass, key);
        return key;
    }
}

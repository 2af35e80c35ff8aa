/*
 * Stores values in two tiers: an in-memory copy in CacheManager's shared LruCache and a serialized
 * string in the inherited key-value storage. Writes go through putOrLoad, which puts the object in
 * memory and then, when a DataConverter is given, writes its serialized form with putString. Reads
 * go through getOrLoad, which tries memory first and otherwise deserializes the stored string. One
 * instance exists per process; both getInstance methods set its preferenceName, which getFileName
 * reports and which prefixes every memory key. The async variants wrap these same synchronous
 * calls in Observables.
 */
package com.sankuai.meituan.retail.common.util.cache.operate;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.cache.DataConverter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SharedPreferencesBase;
import com.sankuai.wme.sp.SharedPreferencesWrapper;
import com.sankuai.wme.sp.cips.CipsWrapper;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class PreferenceCache extends SharedPreferencesWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DEFAULT_PREFERENCE_NAME = "_sg_preference";
    /**
     * Mutable state of the single shared instance: each getInstance call overwrites it, so a
     * reference obtained earlier also switches to the new name and memory-key prefix.
     */
    public String preferenceName;

    static {
        Paladin.record(-5945828619632471621L);
    }

    private PreferenceCache() {
        // Binds to the application context, then sets the inherited storage field to a
        // CipsWrapper; this constructor runs once, from PreferenceCacheHolder.
        init(AppEnv.getApplication());
        storage = new CipsWrapper();
    }

    public static synchronized PreferenceCache getInstance(String preferenceName) {
        Object[] objArr = {preferenceName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e375e407a6e685ae8a9c645c17b28c95", 4611686018427387904L)) {
            return (PreferenceCache) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e375e407a6e685ae8a9c645c17b28c95");
        }
        PreferenceCache holder = PreferenceCacheHolder.getInstance();
        // Renames the shared instance while holding the class lock; later calls through any
        // reference use this name.
        holder.setPreferenceName(preferenceName);
        return holder;
    }

    public static synchronized PreferenceCache getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5dc7b75a4f361e1d1d36bfeb1ac1378c", 4611686018427387904L)) {
            return (PreferenceCache) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5dc7b75a4f361e1d1d36bfeb1ac1378c");
        }
        PreferenceCache holder = PreferenceCacheHolder.getInstance();
        holder.setPreferenceName(DEFAULT_PREFERENCE_NAME);
        return holder;
    }

    private void setPreferenceName(String preferenceName) {
        Object[] objArr = {preferenceName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d09f4591e5b5e5dee62d1174feca78e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d09f4591e5b5e5dee62d1174feca78e8");
        } else {
            // Empty and null both map to the default, so getInstance("") and getInstance() select
            // the same name.
            this.preferenceName = TextUtils.isEmpty(preferenceName) ? DEFAULT_PREFERENCE_NAME : preferenceName;
        }
    }

    @Override
    public final String getFileName() {
        return preferenceName;
    }

    private String memoryKey(String key) {
        // The length prefix keeps keys distinct when names contain a colon: name "a:b" with key
        // "c" gives "3:a:b:c", while name "a" with key "b:c" gives "1:a:b:c". The default name
        // yields "14:_sg_preference:" followed by the key.
        return preferenceName.length() + ":" + preferenceName + ":" + key;
    }


    private <T> void putToCache(String key, T data) {
        Object[] objArr = {key, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00405a62e02a9a0ef5c6e5db37bca5bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00405a62e02a9a0ef5c6e5db37bca5bc");
        } else {
            // Same steps as CacheManager.putInCache, including its dispatch check under the same
            // id, so redirecting that method also covers this path. Memory entries are keyed by
            // preference name and key, so equal keys under different preference names stay apart.
            CacheManager cacheManager = CacheManager.getInstance();
            String memoryKey = memoryKey(key);
            Object[] cacheArgs = {memoryKey, data};
            ChangeQuickRedirect cacheRedirect = CacheManager.changeQuickRedirect;
            if (PatchProxy.isSupport(cacheArgs, cacheManager, cacheRedirect, false, "e6359e9e4ef0fbfd3352566173966f32", 4611686018427387904L)) {
                PatchProxy.accessDispatch(cacheArgs, cacheManager, cacheRedirect, false, "e6359e9e4ef0fbfd3352566173966f32");
            } else {
                cacheManager.memoryCache.put(memoryKey, data);// 内存缓存
            }
        }
    }

    private <T> T getFromCache(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bc988d68940b206965423807f913a4a", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bc988d68940b206965423807f913a4a");
        }
        CacheManager cacheManager = CacheManager.getInstance();
        String memoryKey = memoryKey(key);
        // Null stands in for the default so the redirect check sees the same argument shape as
        // CacheManager.getFromCache; without a redirect, a miss returns null.
        Object[] cacheArgs = {memoryKey, null};
        ChangeQuickRedirect cacheRedirect = CacheManager.changeQuickRedirect;
        if (PatchProxy.isSupport(cacheArgs, cacheManager, cacheRedirect, false, "4339c72fde858a01294055fa9185bfbd", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(cacheArgs, cacheManager, cacheRedirect, false, "4339c72fde858a01294055fa9185bfbd");
        }
        // Null on a miss, which getOrLoad takes as the signal to read storage; the cast is
        // unchecked, so a value stored as another type fails only where the caller uses it.
        return (T) cacheManager.memoryCache.get(memoryKey);
    }

    //先放内存，再将数据序列化写入磁盘
    private <T> T putOrLoad(String key, T t, DataConverter<T> dataConverter) {
        Object[] objArr = {key, t, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "256b77870404f442e56d8f1f3ba51d4d", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "256b77870404f442e56d8f1f3ba51d4d");
        }
        // Memory first; LruCache.put throws on a null t, so in that case nothing reaches storage.
        putToCache(key, t);
        // Without a converter the value lives only in memory and is gone once evicted or when the
        // process ends.
        if (dataConverter != null) {
            putString(key, dataConverter.serialize(t));
        }
        return t;
    }

    public final <T> Observable<Boolean> putAsync(final String key, final T value, final DataConverter<T> dataConverter) {
        Object[] objArr = {key, value, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fd8fdc6b15af1d3be02d65aba707508", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fd8fdc6b15af1d3be02d65aba707508");
        }
        // Observable.just receives putOrLoad's result, so the memory and storage writes run right
        // away on the calling thread, before any subscription. subscribeOn(Schedulers.io()) only
        // moves the emission, and an exception from the write is thrown from putAsync itself
        // rather than sent to onError.
        return Observable.just(putOrLoad(key, value, dataConverter))
                .flatMap(new Func1<T, Observable<Boolean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Observable<Boolean> call(T t) {
                        Object[] objArr = {t};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d2a74b56dcd25f337148e76a54c5cfe", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d2a74b56dcd25f337148e76a54c5cfe");
                        }
                        return toTrueObservable(t);
                    }

                    private Observable<Boolean> toTrueObservable(T t) {
                        Object[] objArr = {t};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d2a74b56dcd25f337148e76a54c5cfe", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d2a74b56dcd25f337148e76a54c5cfe");
                        }
                        // Emits true whatever value was stored; the stream carries no failure
                        // signal of its own.
                        return Observable.just(true);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public final <T> T getOrLoad(String key, DataConverter<T> dataConverter) {
        Object[] objArr = {key, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33ac39bdacced3e0303febc53a96611c", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33ac39bdacced3e0303febc53a96611c");
        }
        // Looks up under the current preferenceName, so switching names changes which cached
        // entries are visible.
        T t = getFromCache(key);/* 从内存缓存获取数据 */
        if (t != null) {
            return t;
        }

        // A storage miss gives null, which is still passed to deserialize, so the converter
        // decides what an absent key yields.
        String data = getString(key, null);
        if (dataConverter != null) {
            // The deserialized value is not put back into memory, so each memory miss reads and
            // deserializes the stored string again.
            t = dataConverter.deserialize(data);
        }

        // Null when memory has nothing and no converter was given.
        return t;
    }

    public final <T> Observable<T> getAsync(final String key, final DataConverter<T> dataConverter) {
        Object[] objArr = {key, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bbd93f88ff0fd0e4b96f7ef07275405", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bbd93f88ff0fd0e4b96f7ef07275405");
        }
        // As with putAsync, getOrLoad runs at once on the calling thread and only the emission
        // moves to the io scheduler; RxJava 1's just accepts a null result and emits it.
        return Observable.just(getOrLoad(key, dataConverter)).subscribeOn(Schedulers.io());
    }

    @Override
    public final SharedPreferencesBase clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55fe86607e9e6e8ddbd0164e7fb7d128", 4611686018427387904L)) {
            return (SharedPreferencesBase) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55fe86607e9e6e8ddbd0164e7fb7d128");
        }
        // evictAll empties the whole shared CacheManager cache, including entries under every
        // other preference name, before this name's storage is cleared.
        CacheManager.getInstance().memoryCache.evictAll();
        return super.clear();
    }


    @Override
    public final SharedPreferencesBase remove(@NonNull String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af5508af89ecccb4dbbdc8fb424c02f1", 4611686018427387904L)) {
            return (SharedPreferencesBase) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af5508af89ecccb4dbbdc8fb424c02f1");
        }
        // Drops only this name's memory entry, built with the same key format as putToCache, then
        // removes the stored string.
        CacheManager.getInstance().memoryCache.remove(memoryKey(key));
        return super.remove(key);
    }

    private void clearMemoryCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e40a873c5d3db535c0828345ec21670b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e40a873c5d3db535c0828345ec21670b");
        } else {
            // Memory only; stored strings remain, so later getOrLoad calls rebuild values from
            // storage through the converter.
            CacheManager.getInstance().memoryCache.evictAll();
        }
    }

    private static final class PreferenceCacheHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created once, when PreferenceCacheHolder is first loaded, which happens on the first
         * getInstance call.
         */
        public static final PreferenceCache INSTANCE = new PreferenceCache();

        public PreferenceCacheHolder() {
        }

        public static PreferenceCache getInstance() {
            return INSTANCE;
        }
    }
}

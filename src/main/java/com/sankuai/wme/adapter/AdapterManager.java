/*
 * Resolves Adapter implementations by type, or by type and key, from the lists that d.b returns,
 * and keeps single resolved instances in a shared map keyed by class name. The one instance is
 * created by the nested holder class the first time getInstance is called. getAdapter delegates to
 * findAdapter with the cache on; findAdapter and getAdapterByKey throw a RuntimeException unless
 * exactly one element comes back, getAdapterOrNull returns null in that case, and both getAdapters
 * overloads pass the list through. Each method first asks PatchProxy.isSupport and, when it
 * agrees, returns what accessDispatch gives instead of running its body.
 */
package com.sankuai.wme.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.d;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 适配器管理器
 */
public final class AdapterManager {

    static {
        Paladin.record(9148853435923360318L);
    }

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch pair in this class and not assigned
     * anywhere in it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are clazz.getName() of the requested type, for example the interface name rather than
     * the implementation's, and values are the single instance found for it; null is never stored
     * because ConcurrentHashMap rejects null values.
     */
    public final ConcurrentHashMap<String, Adapter> adapterMap;

    /**
     * 单例持有
     */
    private static final class InstanceHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built during InstanceHolder's class initialization, which the JVM runs once and
         * thread-safely, so no locking is needed in getInstance.
         */
        public static final AdapterManager INSTANCE = new AdapterManager();

        public InstanceHolder() {
        }

        public static AdapterManager getInstance() {

            return INSTANCE;
        }
    }

    /**
     * 禁止外部new
     */
    private AdapterManager() {

        adapterMap = new ConcurrentHashMap<>();
    }

    /**
     * 获取单例
     *
     * @return {@link AdapterManager}对象
     */
    public static AdapterManager getInstance() {
        // When a redirect applies, the dispatched value is returned and the holder is not touched.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c6ad0dddfeba10e2b7c47f9ae3e4017", 4611686018427387904L)) {
            return (AdapterManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c6ad0dddfeba10e2b7c47f9ae3e4017");
        }

        return InstanceHolder.getInstance();
    }

    /**
     * 获取adapter,抛出异常
     *
     * @param clazz 指定类型
     * @return adapter实例
     */
    @NonNull
    public final <T extends Adapter> T getAdapter(@NonNull Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, "b4819dcdb88aa295f18cba3bd1d9b2f0", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, false, "b4819dcdb88aa295f18cba3bd1d9b2f0");
        }

        // Caching is always on here, so repeat calls for the same type are served from adapterMap
        // without a new lookup.
        return findAdapter(clazz, true);
    }

    /**
     * 获取adapter,找不到唯一实例时抛出异常
     *
     * @param clazz    指定类型
     * @param useCache 是否开启缓存
     * @return adapter实例
     */
    @Nullable
    public final <T extends Adapter> T findAdapter(@NonNull Class<T> clazz, boolean useCache) {
        if (PatchProxy.isSupport(new Object[]{clazz, new Byte(useCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6034c3ee2acbc71b08983dee4d9e399", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz, new Byte(useCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6034c3ee2acbc71b08983dee4d9e399");
        }
        // A null class yields null before any lookup or exception.
        if (clazz == null) {
            return null;
        }
        if (useCache) {
            Adapter adapter = adapterMap.get(clazz.getName());
            // isInstance is false for a missing map entry, so an absent key falls through to the
            // lookup; it also rejects a cached value that does not implement the requested type.
            if (clazz.isInstance(adapter)) {
                return clazz.cast(adapter);
            }
        }
        List<T> adapterList = d.b(clazz, null);
        // Zero, two or more elements, or a null list all throw; for example two registered
        // implementations give size 2 and the message names the class.
        if (adapterList == null || adapterList.size() != 1) {
            throw new RuntimeException("adapter is null,clazz:"
                    + clazz);
        }
        T result = adapterList.get(0);
        // A single null element is returned but not cached, and with useCache false the map is
        // never written.
        if (result != null && useCache) {
            adapterMap.put(clazz.getName(), result);
        }
        return result;
    }

    /**
     * 通过key获取相应的适配器
     *
     * @param clazz 指定类型
     * @param key   适配器的key
     * @return adapter实例
     */
    @Nullable
    public final <T extends Adapter> T getAdapterByKey(@NonNull Class<T> clazz, String key) {
        if (PatchProxy.isSupport(new Object[]{clazz, key}, this, changeQuickRedirect, false, "3acf77c7383d3daf78e74f5f44b15649", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz, key}, this, changeQuickRedirect, false, "3acf77c7383d3daf78e74f5f44b15649");
        }
        if (clazz == null) {
            return null;
        }
        // Keyed lookups never read or write adapterMap, so every call repeats the lookup.
        List<T> adapterList = d.b(clazz, key);
        if (adapterList == null || adapterList.size() != 1) {
            throw new RuntimeException("adapter is null,clazz:"
                    + clazz
                    + " key： "
                    + key);
        }
        return adapterList.get(0);
    }

    /**
     * 为空不抛异常，返回null
     *
     * @param clazz 指定类型
     * @return adapter实例
     */
    @Nullable
    public final <T extends Adapter> T getAdapterOrNull(@NonNull Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, "9756503751d66c6eda6535f78ce75dbd", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, false, "9756503751d66c6eda6535f78ce75dbd");
        }
        if (clazz == null) {
            return null;
        }
        // Shares cached entries with findAdapter(clazz, true), so an instance stored by either
        // method is reused by the other.
        Adapter adapter = adapterMap.get(clazz.getName());
        if (clazz.isInstance(adapter)) {
            return clazz.cast(adapter);
        }
        List<T> adapterList = d.b(clazz, null);
        // Any count other than one, or a null list, ends in the null return below rather than an
        // exception.
        if (adapterList != null && adapterList.size() == 1) {
            T target = adapterList.get(0);
            if (target != null) { // 保证只有在不为null的情况下存入缓存
                adapterMap.put(clazz.getName(), target);
            }
            return target;
        }

        return null;
    }

    /**
     * 获取多个同类的adapter
     *
     * @param clazz 指定类型
     * @return adapter列表
     */
    @Nullable
    public final <T extends Adapter> List<T> getAdapters(Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, "7d1162286029e4fe2bc002954932efed", 4611686018427387904L)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, false, "7d1162286029e4fe2bc002954932efed");
        }
        // The list is returned as-is, possibly null, and nothing is cached.
        return d.b(clazz, null);
    }

    /**
     * 根据key找出一组adapter
     *
     * @param clazz 指定类型
     * @param key   适配器的key
     * @return adapter列表
     */
    @Nullable
    public final <T extends Adapter> List<T> getAdapters(Class<T> clazz, @Nullable String key) {
        if (PatchProxy.isSupport(new Object[]{clazz, key}, this, changeQuickRedirect, false, "c43bbfeef7432f9802dfb468a0eba388", 4611686018427387904L)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[]{clazz, key}, this, changeQuickRedirect, false, "c43bbfeef7432f9802dfb468a0eba388");
        }
        // Passing a null key makes the same d.b call as the one-argument overload.
        return d.b(clazz, key);
    }

}

/*
 * Base statistics entity that ties each subclass to a cache held by CacheManagerFactory. init
 * registers a cache under getKey and configures it, subclasses then add data to mCache, and
 * release removes the cache under the same key. Every method first asks PatchProxy.isSupport
 * whether a redirect exists for it. If one does, the call goes to PatchProxy.accessDispatch and
 * the body below is skipped; in the constructor the body is empty anyway.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.android.common.performance.cache.CacheManagerFactory;
import com.meituan.android.common.performance.cache.ICache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbstractStatisticsEntity implements IStatisticsEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until init runs, so a subclass that calls mCache.addData depends on init having been
     * called first.
     */
    protected ICache<Entity> mCache;

    public AbstractStatisticsEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "194c5a87df491b40b6de4de0d6565e0f", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "194c5a87df491b40b6de4de0d6565e0f", new Class[0], Void.TYPE);
        }
    }

    /**
     * 初始化cache
     */
    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8cd581e39856c26782603aa01b85c0d1", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8cd581e39856c26782603aa01b85c0d1", new Class[0], Void.TYPE);
            return;
        }
        // The same key is used here to register and in release to call removeCache, so an override
        // of getKey must keep returning the same value.
        mCache = CacheManagerFactory.getInstance().registerCache(getKey());
        mCache.setLocalKey(getKey());
        mCache.setUrlKey("http://metrics.example/api/collect");
        mCache.setLocalCacheCount(10);
    }

    /**
     * 资源释放
     * 从CacheManager中移除该cache
     */
    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b3be9938e43a1fc51867a7b29046a7c5", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b3be9938e43a1fc51867a7b29046a7c5", new Class[0], Void.TYPE);
            return;
        }
        CacheManagerFactory.getInstance().removeCache(getKey());
    }

    @Override
    public String getKey(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0ee8bf910aa54cacfaa55f104909f81a", 4611686018427387904L,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "0ee8bf910aa54cacfaa55f104909f81a", new Class[0], String.class);
        }
        // The runtime class name, so each subclass gets its own cache key, while all instances of
        // one class share a key whatever else they hold.
        return this.getClass().getName();
    }
}

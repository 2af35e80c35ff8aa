/*
 * Base for the caches in this package: it holds the settings a cache manager copies into each
 * report (url, local and json keys, the local cache count, the log flag) plus a size limit, and it
 * forwards over-limit events to an ILimitNotify. Its data methods are empty defaults that keep
 * nothing, so a subclass such as BlockingQueueCache overrides addData, getAllData, size and
 * removeData to store anything. Each guarded method first asks PatchProxy.isSupport whether a
 * replacement exists; if so, the call goes through accessDispatch and the body is skipped.
 */
package com.meituan.android.common.performance.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractCache<E> implements ICache<E> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Size above which a subclass may signal limitNotify. It starts at -1, and BlockingQueueCache
     * only checks it when it is above zero, so -1 or 0 means no limit.
     */
    protected int mLimitSize;
    protected String mUrlKey;
    protected String mLocalKey;
    protected String mJsonKey;
    /**
     * Starts at 0, and setLocalCacheCount only ever stores non-negative values into it.
     */
    protected int mLocalCacheCount;
    protected boolean mIsLogCache;
    /**
     * Read by isCrashCache and isAnrCache; like the next field, it stays false unless a subclass
     * assigns it.
     */
    protected boolean mIsCrashCache;
    protected boolean mIsAnrCache;
    /**
     * Listener that limitNotify forwards to. It may be null, and then limit events are dropped.
     */
    protected ILimitNotify mLimitNotify;

    public AbstractCache(ILimitNotify limitNotify) {
        // When a replacement is dispatched, the defaults below are not set, so mLimitSize keeps
        // the Java default 0 rather than -1.
        if (PatchProxy.isSupport(new Object[]{limitNotify}, this, changeQuickRedirect, false, "9ee546880a0084507e52fd8969bed712", 4611686018427387904L, new Class[]{ILimitNotify.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{limitNotify}, this, changeQuickRedirect, false, "9ee546880a0084507e52fd8969bed712", new Class[]{ILimitNotify.class}, Void.TYPE);
            return;
        }
        this.mLimitSize = -1;
        this.mLocalCacheCount = 0;
        this.mLimitNotify = limitNotify;
    }

    public AbstractCache(ILimitNotify limitNotify, int limit) {
        if (PatchProxy.isSupport(new Object[]{limitNotify, new Integer(limit)}, this, changeQuickRedirect, false, "b7f5b2b7ce2ef5171f972568207b77f9", 4611686018427387904L, new Class[]{ILimitNotify.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{limitNotify, new Integer(limit)}, this, changeQuickRedirect, false, "b7f5b2b7ce2ef5171f972568207b77f9", new Class[]{ILimitNotify.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mLimitSize = -1;
        this.mLocalCacheCount = 0;
        this.mLimitNotify = limitNotify;
        // The limit overwrites the -1 default just set. For example, a limit of 100 makes
        // BlockingQueueCache notify once its 101st element is queued.
        this.mLimitSize = limit;
    }

    /**
     * Not guarded by PatchProxy, so it replaces the listener directly. Passing null turns
     * forwarding off.
     */
    public void setLimitNotify(ILimitNotify limitNotify) {
        this.mLimitNotify = limitNotify;
    }

    @Override // com.meituan.android.common.performance.cache.ILimitNotify
    public void limitNotify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e49f4b446ce6b3c8e2c974e00766889", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e49f4b446ce6b3c8e2c974e00766889", new Class[0], Void.TYPE);
            return;
        }
        // This check lets a cache be built with a null listener without failing when the limit is
        // passed.
        if (this.mLimitNotify != null) {
            this.mLimitNotify.limitNotify();
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void setLimit(int limit) {
        // Any value is accepted. A value of zero or less turns off the over-limit check in
        // BlockingQueueCache.
        this.mLimitSize = limit;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public boolean addData(E e) {
        // The default stores nothing and reports failure; subclasses override it.
        return false;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void getAllData(Collection<? super E> collection) {
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public int size() {
        return 0;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void removeData() {
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void setUrlKey(String urlKey) {
        if (PatchProxy.isSupport(new Object[]{urlKey}, this, changeQuickRedirect, false, "1b2167070397e3c6b8739ba198b06165", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urlKey}, this, changeQuickRedirect, false, "1b2167070397e3c6b8739ba198b06165", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or blank key is ignored, so a key once set can never be cleared. Both "  " and
        // null keep the previous value.
        if (!(urlKey == null || urlKey.trim().length() == 0)) {
            this.mUrlKey = urlKey;
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public String getUrlKey() {
        return this.mUrlKey;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void setLocalCacheCount(int count) {
        // Negative counts are ignored. For example, setLocalCacheCount(-1) leaves the count
        // unchanged, which is 0 if it was never set.
        if (count >= 0) {
            this.mLocalCacheCount = count;
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public int getLocalCacheCount() {
        return this.mLocalCacheCount;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void setLocalKey(String localKey) {
        if (PatchProxy.isSupport(new Object[]{localKey}, this, changeQuickRedirect, false, "2f4f74c4ba0a71aada96e202ef2be887", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localKey}, this, changeQuickRedirect, false, "2f4f74c4ba0a71aada96e202ef2be887", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // This applies the same null-or-blank rule as setUrlKey.
        if (!(localKey == null || localKey.trim().length() == 0)) {
            this.mLocalKey = localKey;
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public String getLocalKey() {
        return this.mLocalKey;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void setJsonKey(String jsonKey) {
        if (PatchProxy.isSupport(new Object[]{jsonKey}, this, changeQuickRedirect, false, "60e7fcdcf4d7360685e850bb48d51587", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonKey}, this, changeQuickRedirect, false, "60e7fcdcf4d7360685e850bb48d51587", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // This applies the same null-or-blank rule as setUrlKey.
        if (!(jsonKey == null || jsonKey.trim().length() == 0)) {
            this.mJsonKey = jsonKey;
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public String getJsonKey() {
        return this.mJsonKey;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public void setLogCache(boolean isLogCache) {
        this.mIsLogCache = isLogCache;
    }

    @Override // com.meituan.android.common.performance.cache.ICache
    public boolean isLogCache() {
        return this.mIsLogCache;
    }

    @Override
    public boolean isCrashCache() {
        return this.mIsCrashCache;
    }

    @Override
    public boolean isAnrCache() {
        return this.mIsAnrCache;
    }

    @Override // java.lang.Iterable
    public Iterator<E> iterator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70f9fbe4e4657c6f471819a17723781d", 4611686018427387904L, new Class[0], Iterator.class)) {
            return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70f9fbe4e4657c6f471819a17723781d", new Class[0], Iterator.class);
        }
        // The returned iterator has no elements: hasNext is always false and next returns null.
        // BlockingQueueCache does not override this method, so its data is read through
        // getAllData.
        return new Iterator<E>() { // from class: com.meituan.android.common.performance.cache.AbstractCache.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.Iterator
            public boolean hasNext() {
                return false;
            }

            @Override // java.util.Iterator
            public E next() {
                return null;
            }

            @Override // java.util.Iterator
            public void remove() {
            }
        };
    }
}

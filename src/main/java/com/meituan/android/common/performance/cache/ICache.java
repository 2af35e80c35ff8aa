/*
 * Contract for the per-url stores a cache manager fills and drains: data methods, the keys and
 * flags copied into each report, and a limit whose overflow is signalled through ILimitNotify.
 */
package com.meituan.android.common.performance.cache;

import java.util.Collection;

public interface ICache<E> extends Iterable<E>, ILimitNotify {
    boolean addData(E e);

    void getAllData(Collection<? super E> collection);

    String getJsonKey();

    int getLocalCacheCount();

    String getLocalKey();

    String getUrlKey();

    boolean isLogCache();

    boolean isCrashCache();

    boolean isAnrCache();

    void removeData();

    void setJsonKey(String str);

    void setLimit(int i);

    void setLocalCacheCount(int i);

    void setLocalKey(String str);

    void setLogCache(boolean z);

    void setUrlKey(String str);

    int size();
}

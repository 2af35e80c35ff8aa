/*
 * Declares a cache-type flag, with 0 for off and 1 for on.
 */
package com.sankuai.wme.user.base;

public interface CacheTypeProvider {
    int CACHE_TYPE_OFF = 0;
    int CACHE_TYPE_ON = 1;

    int getCacheType();
}

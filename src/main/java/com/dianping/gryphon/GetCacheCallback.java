/*
 * Receives the result of getDataForKeyAsync: the cache, the key and its data.
 */
package com.dianping.gryphon;

public interface GetCacheCallback {
    void onGetFinish(GPCache cache, String key, byte[] data);
}

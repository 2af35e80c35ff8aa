package com.sankuai.meituan.video.player.cache;

import java.io.File;

/**
 * Told how much of a url's cache file is available (percent 0..100).
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}

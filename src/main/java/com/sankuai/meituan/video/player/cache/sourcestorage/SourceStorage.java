/*
 * Contract for a keyed store of SourceInfo entries, with lookup, insert and clear.
 */
package com.sankuai.meituan.video.player.cache.sourcestorage;

import com.sankuai.meituan.video.player.cache.SourceInfo;

public interface SourceStorage {
    SourceInfo getSource(String key);

    void putSource(String key, SourceInfo cacheSource);

    void clear();
}

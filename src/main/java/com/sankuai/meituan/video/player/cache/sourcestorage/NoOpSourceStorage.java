/*
 * Implements SourceStorage by storing nothing: getSource always returns null, and putSource and
 * clear ignore their calls, so a lookup after a put still misses.
 */
package com.sankuai.meituan.video.player.cache.sourcestorage;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.player.cache.SourceInfo;

public final class NoOpSourceStorage implements SourceStorage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4138891905731224088L);
    }

    @Override
    public final SourceInfo getSource(String key) {
        return null;
    }

    @Override
    public final void putSource(String key, SourceInfo cacheSource) {
    }

    @Override
    public final void clear() {
    }
}

/*
 * Gives value-parser prefetchers the engine's runtime URL, the engine path from EngineUtils, and
 * the page path fixed at creation.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import com.meituan.msc.lib.interfaces.prefetch.PrefetchInfo;
import com.meituan.msc.modules.engine.EngineUtils;

final class PrefetchInfoImpl implements PrefetchInfo {
    private final DataPrefetchModule outer;
    private final String pagePath;

    public PrefetchInfoImpl(DataPrefetchModule outer, String pagePath) {
        this.outer = outer;
        this.pagePath = pagePath;
    }

    @Override
    public String getUrl() {
        // Null when the module has no runtimeInfo.
        return outer.runtimeInfo != null ? outer.runtimeInfo.url : null;
    }

    @Override
    public String getPath() {
        return EngineUtils.getPath(outer.getEngineContext());
    }

    @Override
    public String getName() {
        return pagePath;
    }
}

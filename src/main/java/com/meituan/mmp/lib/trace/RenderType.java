/*
 * Classifies how a page was loaded by reading optional Boolean flags from a trace context map and
 * writing one renderType string back into it.
 */
package com.meituan.mmp.lib.trace;

import java.util.Map;

/**
 * 简化不同加载方式的统称
 * 包括compileCacheTemplate,renderCacheTemplate, renderCache, normal
 */
public final class RenderType {
    /**
     * Flags are checked in priority order, so with useSnapshotTemplate and useInitialData both
     * true the result is renderCacheTemplate; absent or false flags fall through to normal.
     */
    public static void setRenderType(Map<String, Object> context) {
        // 分别为：使用编译时的模板缓存，快照的模板缓存，使用初始化数据，无缓存
        if (context.get("useCompileTimeTemplate") != null && (Boolean) context.get("useCompileTimeTemplate")) {
            context.put("renderType", "compileCacheTemplate");
        } else if (context.get("useSnapshotTemplate") != null && (Boolean) context.get("useSnapshotTemplate")) {
            context.put("renderType", "renderCacheTemplate");
        } else if (context.get("useInitialData") != null && (Boolean) context.get("useInitialData")) {
            context.put("renderType", "renderCache");
        } else {
            context.put("renderType", "normal");
        }
    }
}

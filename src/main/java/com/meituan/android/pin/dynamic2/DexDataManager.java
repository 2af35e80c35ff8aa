// Stand-in for pin's dynamic dex data manager: only the member UtilsAdapter calls; nothing fills its cache here (not the original).
package com.meituan.android.pin.dynamic2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DexDataManager {

    public static final Map<String, FileBaseInfo> dexInfoCache = new ConcurrentHashMap<>();

    private DexDataManager() {
    }

    /**
     * The cached info of a dex by name, or null when none is cached.
     */
    public static FileBaseInfo getCachedDexInfo(String dexName) {
        return dexName == null ? null : dexInfoCache.get(dexName);
    }
}

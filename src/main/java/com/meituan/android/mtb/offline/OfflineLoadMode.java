package com.meituan.android.mtb.offline;

/**
 * Where an offline package may be loaded from: SpecifiedOnly loads the requested version,
 * CacheOnly takes only what is already cached. LoadModeConverter maps it to the native
 * OfflineRequestMode.
 */
public enum OfflineLoadMode {
    SpecifiedOnly,
    CacheOnly
}

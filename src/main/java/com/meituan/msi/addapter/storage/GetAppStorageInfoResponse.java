package com.meituan.msi.addapter.storage;

import com.google.gson.JsonElement;
import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of getAppStorageInfo: sizes in bytes, the auto-clean switch and what the last automatic
 * clean removed.
 */
@MsiSupport
public class GetAppStorageInfoResponse {
    public long appSize;
    public long appCacheSize;
    public long oneTouchCleanSize;
    public long deviceTotalStorageSize;
    public long deviceAvailableStorageSize;
    public boolean autoCleanEnabled;
    public JsonElement lastDateCleanInfo;
}

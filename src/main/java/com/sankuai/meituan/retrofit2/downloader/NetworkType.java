package com.sankuai.meituan.retrofit2.downloader;

/**
 * On which networks a download may run. GLOBAL_OFF is the downloader's default when it sets
 * none, and counts as ALL.
 */
public enum NetworkType {
    GLOBAL_OFF,
    ALL,
    WIFI_ONLY
}

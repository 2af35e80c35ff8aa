package com.meituan.android.knb.protocol;

/**
 * Keys of the page modules a KnbContext hands out through getModule.
 */
public enum KnbModuleType {
    KNB_BRIDGE,
    KNB_DOM_CACHE,
    KNB_LIFECYCLE,
    KNB_OFFLINE,
    KNB_PLUGIN,
    KNB_PREFETCH,
    KNB_PREFETCH_DOC,
    KNB_PRERENDER,
    KNB_SECURITY
}

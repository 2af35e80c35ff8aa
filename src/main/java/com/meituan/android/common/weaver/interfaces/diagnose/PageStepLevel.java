package com.meituan.android.common.weaver.interfaces.diagnose;

/**
 * Where a page step goes: only to the offline trace, or also to the online metrics.
 */
public enum PageStepLevel {
    OFFLINE_TRACE,
    ONLINE_METRICS
}

/*
 * Holds string constants used as tag keys when metric reports are built. They carry no logic.
 * TAG_PAGE_IS_ALONE and TAG_PAGE_PRELOAD_TPYE are attached by the page load monitor to its
 * metrics, so changing their values changes the tag names reported.
 */
package com.meituan.doraemon.sdk.monitor;

import com.meituan.android.paladin.Paladin;

/**
 * 性能监控Tag的key值
 */
public class MCMonitorTag {

    public static final String BUNDLE_NAME = "bundle_name";
    public static final String TAG_DEBUG = "tag_debug";
    public static final String TAG_PAGE_PRELOAD_TPYE = "MCPreloadType";
    public static final String TAG_PAGE_IS_ALONE = "MCPageIsAlone";

    public static final String MINI_APP_KEY = "miniAppKey";
    public static final String BASE_VERSION = "baseVersion";
    public static final String APP_ID = "appID";
    public static final String APP_VERSION = "app_version";
    public static final String BUNDLE_VERSION = "bundle_version";
    public static final String PLATFORM = "platform";

    static {
        Paladin.record("d5aa71307c256e80eebaf38a9d86be66");
    }
}

/*
 * Holds string keys used as monitor tag names; MCMonitor uses three of them by name for its base
 * tags.
 */
package com.meituan.doraemon.api.monitor;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class MCMonitorTag {
    public static final String APP_ID = "appID";
    public static final String APP_VERSION = "app_version";
    public static final String BASE_VERSION = "baseVersion";
    /**
     * These two keys match the literals that MCMetricsData writes in setMiniAppKey and
     * setMiniAppVersion.
     */
    public static final String BUNDLE_NAME = "bundle_name";
    public static final String BUNDLE_VERSION = "bundle_version";
    public static final String MINI_APP_KEY = "miniAppKey";
    public static final String PLATFORM = "platform";
    public static final String TAG_DEBUG = "tag_debug";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4b15efa86e92b1dadba675f72477f6b9");
    }
}

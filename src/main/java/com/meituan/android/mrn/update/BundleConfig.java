/*
 * Mutable update settings for one bundle, covering forced or automatic download, a count limit,
 * source and download type, channel and an enabled flag, with defaults applied at construction.
 */
package com.meituan.android.mrn.update;

import com.meituan.android.paladin.Paladin;

public final class BundleConfig {
    public static final int defaultMaxCount = 5;

    public boolean forceDownload;

    public int maxCount = 5;

    public boolean autoDownload = true;

    public BundleSourceType sourceType = BundleSourceType.DOWNLOAD_DEFAULT;

    public BundleDownloadType downloadType = BundleDownloadType.LOAD_PAGE;

    /**
     * bundle频道，默认为default
     */
    public String channel = "default";

    public boolean enabled;

    static {
        Paladin.record(7033347436807221590L);
    }

    public BundleConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public BundleConfig() {
        // The no-argument constructor leaves the config enabled.
        this(true);
    }

    /**
     * Non-positive values fall back to the default count.
     */
    private void setMaxCount(int maxCount) {
        // For example, 0 or -3 stores 5, and 8 is stored as is.
        if (maxCount <= 0) {
            this.maxCount = defaultMaxCount;
        } else {
            this.maxCount = maxCount;
        }
    }

    private int getMaxCount() {
        return maxCount;
    }
}

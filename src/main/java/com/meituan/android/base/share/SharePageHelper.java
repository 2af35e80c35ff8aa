package com.meituan.android.base.share;

import com.meituan.android.common.statistics.Statistics;

/**
 * The page a share is started from, as the statistics know it.
 */
public final class SharePageHelper {

    private SharePageHelper() {
    }

    /**
     * @return the cid of the page being shown
     */
    public static String getPageName() {
        return Statistics.getPageName();
    }
}

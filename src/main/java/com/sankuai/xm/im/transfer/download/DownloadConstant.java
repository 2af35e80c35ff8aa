/*
 * Holds shared constants for download retries and download priority levels.
 */
package com.sankuai.xm.im.transfer.download;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DownloadConstant {

    /**
     * Four values rising from 1000 to 7000, in steps written as multiples of 1000.
     */
    public static final int[] RETIES = new int[]{1000, 3 * 1000, 5 * 1000, 7 * 1000};

    public static final int MAX_RETRIES_TIMES = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4341825813545234547L);
    }

    /**
     * PRIORITY_REAL_TIME is the larger value, so WIFIDownloadStrategy sorts it first and always
     * accepts it in needDownload.
     */
    public static class DownloadPriority {
        /**
         * 普通下载
         */
        public static final int PRIORITY_NORMAL = 0;
        /**
         * 实时下载，忽略下载策略
         */
        public static final int PRIORITY_REAL_TIME = 1;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}

/*
 * Holds the shared log tag, a source-only page id annotation and the window switch, which is read
 * once from stored preferences at class load and defaults to false.
 */
package com.sankuai.meituan.retail.common.health.notice;

import com.sankuai.wme.sp.SpManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class HealthNoticeConstants {
    public static final String TAG = "HealthNoticeConstants";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageId {
        //首页
        int PAGE_WORKBENCH = 2;
    }

    public static boolean windowOpen;
    static{
        windowOpen = SpManager.getInstance().getBoolean("healthNoticeWindowOpen",false);
    }
}

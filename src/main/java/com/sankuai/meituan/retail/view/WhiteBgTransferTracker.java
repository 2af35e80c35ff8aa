package com.sankuai.meituan.retail.view;

import android.app.Activity;

/**
 * Reports of RetailWhiteBgImageTransferActivity, handed on to IxvozaEventReporter (the white-background
 * page's reporter, cid c_ixvoza_online_e_5ptbhuzq). Written from the activity's calls: the two button
 * clicks match the presenter methods the activity inlines (onPageReady / onRefresh); the other four
 * take IxvozaEventReporter's remaining page reports by signature and event kind.
 */
public final class WhiteBgTransferTracker {

    private WhiteBgTransferTracker() {
    }

    public static void onPageResume(Activity activity) {
        IxvozaEventReporter.reportActivityPageView(activity);
    }

    public static void onBack() {
        IxvozaEventReporter.reportDefaultClick();
    }

    public static void onLoadingShown() {
        IxvozaEventReporter.reportPageView();
    }

    /** durationMs: how long the loading showed, in milliseconds. */
    public static void onLoadingHidden(long durationMs) {
        IxvozaEventReporter.reportViewTime(durationMs);
    }

    public static void onKeepOriginClick(String originUrl, String whiteBgUrl) {
        IxvozaEventReporter.reportPicClick(originUrl, whiteBgUrl);
    }

    public static void onUseWhiteBgClick(String originUrl, String whiteBgUrl) {
        IxvozaEventReporter.reportPicView(originUrl, whiteBgUrl);
    }
}

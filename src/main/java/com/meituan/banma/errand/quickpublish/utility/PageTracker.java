package com.meituan.banma.errand.quickpublish.utility;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.Map;

/**
 * Page-view and click reports of the errand pages through the statistics SDK's default channel;
 * page is the page object (activity/context) whose page key the report belongs to, cid the page id
 * and bid the element id.
 */
public final class PageTracker {

    public static void registerPage(Object page, String cid) {
        Statistics.addPageInfo(AppUtil.generatePageInfoKey(page), cid);
    }

    public static void setPageCid(Object page, String cid) {
        Statistics.addPageInfo(AppUtil.generatePageInfoKey(page), cid);
    }

    public static void reportClick(Object page, String bid, String cid) {
        reportClick(page, bid, cid, null);
    }

    public static void reportClick(Object page, String bid, String cid, Map<String, Object> lab) {
        Statistics.getChannel().writeModelClick(AppUtil.generatePageInfoKey(page), bid, lab, cid);
    }

    public static void trackClick(Object page, String bid, String cid) {
        reportClick(page, bid, cid, null);
    }

    public static void trackClick(Object page, String bid, String cid, Map<String, Object> lab) {
        reportClick(page, bid, cid, lab);
    }

    public static void trackView(String pageInfoKey, String bid, String cid) {
        Statistics.getChannel().writeModelView(pageInfoKey, bid, null, cid);
    }

    public static void reportPageView(Object page, String cid, Map<String, Object> lab) {
        Statistics.getChannel().writePageView(AppUtil.generatePageInfoKey(page), cid, lab);
    }

    public static void trackPageView(Object page, String cid, Map<String, Object> lab) {
        reportPageView(page, cid, lab);
    }

    public static void trackPageResume(Object page, String cid) {
        reportPageView(page, cid, null);
    }

    public static void trackEvent(Object page, String cid) {
        reportPageView(page, cid, null);
    }

    public static void trackPageLeave(Object page, String cid, Map<String, Object> lab) {
        Statistics.getChannel().writePageDisappear(AppUtil.generatePageInfoKey(page), cid, lab);
    }
}

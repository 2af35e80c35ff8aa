package com.meituan.passport.utils;

import android.app.Activity;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.Map;

/**
 * Passport's page and element reports (bid = element id, cid = page id) to the statistics
 * channel of passport. The page object (activity, fragment or other) gives the page key. Bids
 * ending "_mc" are clicks and "_mv" views.
 */
public final class Analytics {
    public static final String CHANNEL_NAME = "passport";

    private Analytics() {
    }

    private static Channel channel() {
        return Statistics.getChannel(CHANNEL_NAME);
    }

    private static String pageKey(Object page) {
        return AppUtil.generatePageInfoKey(page);
    }

    /** Makes the activity's page report to the passport channel. */
    public static void bindActivity(Activity activity) {
        Statistics.setDefaultChannelName(pageKey(activity), CHANNEL_NAME);
    }

    public static void reportPageView(Object page, String cid, Map<String, Object> lab) {
        channel().writePageView(pageKey(page), cid, lab);
    }

    public static void reportClick(Object page, String bid, String cid) {
        reportClick(page, bid, cid, null);
    }

    public static void reportClick(Object page, String bid, String cid, Map<String, Object> lab) {
        channel().writeModelClick(pageKey(page), bid, lab, cid);
    }

    public static void reportView(Object page, String bid, String cid) {
        reportView(page, bid, cid, null);
    }

    public static void reportView(Object page, String bid, String cid, Map<String, Object> lab) {
        channel().writeModelView(pageKey(page), bid, lab, cid);
    }

    public static void reportModuleView(Object page, String bid, String cid, Map<String, Object> lab) {
        reportView(page, bid, cid, lab);
    }

    public static void trackView(Object page, String bid, String cid, Map<String, Object> lab) {
        reportView(page, bid, cid, lab);
    }

    public static void trackClick(Object page, String bid, String cid) {
        reportClick(page, bid, cid, null);
    }

    /** An event whose bid does not say its kind is a view. */
    public static void sendEvent(Object page, String bid, String cid) {
        sendEvent(page, bid, cid, null);
    }

    public static void sendEvent(Object page, String bid, String cid, Map<String, Object> lab) {
        if (bid != null && bid.endsWith("_mc")) {
            reportClick(page, bid, cid, lab);
        } else {
            reportView(page, bid, cid, lab);
        }
    }

    /** An event whose bid does not say its kind is a click. */
    public static void reportEvent(Object page, String bid, String cid) {
        if (bid != null && bid.endsWith("_mv")) {
            reportView(page, bid, cid, null);
        } else {
            reportClick(page, bid, cid, null);
        }
    }

    public static void trackEvent(Object page, String bid, String cid) {
        reportEvent(page, bid, cid);
    }
}

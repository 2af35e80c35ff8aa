/*
 * Writes analytics page-view, module-click and module-view events to the statistics channel named
 * by CHANNEL_NAME. Each method first turns the page object into a page key with
 * AppUtil.generatePageInfoKey, then forwards cid, the bid where there is one, and a parameter map.
 * The plain variants pass null for the map.
 */
package com.sankuai.wme.remoteassistance.util;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.Map;

/**
 * 埋点上报
 */
public final class ViewEventReporter {
    public static final String REPORT_TAG = "LXReportUtil";

    /**
     * Every method writes to this single channel, so changing it redirects all events.
     */
    public static final String CHANNEL_NAME = "waimai_e";
    public static final String CUSTOM_TYPE = "custom";

    /**
     * Page views carry no bid; only the page key, cid and parameters are sent.
     */
    private static void writePageView(Object page, String cid) {
        String pageKey = AppUtil.generatePageInfoKey(page);
        Statistics.getChannel(CHANNEL_NAME).writePageView(pageKey, cid, null);
    }

    private static void writePageViewWithParams(Object page, String cid, Map<String, Object> params) {
        String pageKey = AppUtil.generatePageInfoKey(page);
        Statistics.getChannel(CHANNEL_NAME).writePageView(pageKey, cid, params);
    }

    public static void writeModelClick(Object page, String bid, String cid) {
        String pageKey = AppUtil.generatePageInfoKey(page);
        // The channel's writeModelClick takes params before cid, so its argument order differs
        // from this method's (page, bid, cid); null means no extra parameters.
        Statistics.getChannel(CHANNEL_NAME).writeModelClick(pageKey, bid, null, cid);
    }

    private static void writeModelClickWithParams(Object page, String bid, String cid, Map<String, Object> params) {
        String pageKey = AppUtil.generatePageInfoKey(page);
        Statistics.getChannel(CHANNEL_NAME).writeModelClick(pageKey, bid, params, cid);
    }

    public static void writeModelView(Object page, String bid, String cid) {
        String pageKey = AppUtil.generatePageInfoKey(page);
        // Same argument order as the click call: page key, bid, params (null here), then cid.
        Statistics.getChannel(CHANNEL_NAME).writeModelView(pageKey, bid, null, cid);
    }

    private static void writeModelViewWithParams(Object page, String bid, String cid, Map<String, Object> params) {
        String pageKey = AppUtil.generatePageInfoKey(page);
        Statistics.getChannel(CHANNEL_NAME).writeModelView(pageKey, bid, params, cid);
    }
}

package com.sankuai.meituan.retail.common.util;

import java.util.Map;

/**
 * Event and page-view reporting of the retail product screens, for the bids and cids the callers
 * give; events are sent as clicks through AnalyticsReporter.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static AnalyticsReporter.Builder event(String bid) {
        return AnalyticsReporter.event(bid);
    }

    public static AnalyticsReporter.Builder event(String cid, String bid) {
        return AnalyticsReporter.of(cid, bid);
    }

    public static AnalyticsReporter.Builder click(String bid) {
        return AnalyticsReporter.event(bid);
    }

    public static AnalyticsReporter.Builder of(String bid) {
        return AnalyticsReporter.of(bid);
    }

    public static AnalyticsReporter.Builder create(String bid) {
        return AnalyticsReporter.create(bid);
    }

    public static void pageView(Object page, String cid) {
        AnalyticsReporter.report(page, cid);
    }

    public static void pageView(Object page, String cid, Map<String, Object> params) {
        AnalyticsReporter.report(page, cid, params);
    }
}

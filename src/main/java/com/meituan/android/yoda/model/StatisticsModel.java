package com.meituan.android.yoda.model;

import com.meituan.android.common.statistics.Statistics;

import java.util.Map;

/** One statistics event of a verify page (a click on one of its views), written to the techportal channel. */
public final class StatisticsModel {

    private static final String CHANNEL = "techportal";

    private final EventInfo info;

    private StatisticsModel(EventInfo info) {
        this.info = info;
    }

    public static StatisticsModel of(EventInfo info) {
        return new StatisticsModel(info);
    }

    public static StatisticsModel create(EventInfo info) {
        return of(info);
    }

    public void reportClick() {
        Statistics.getChannel(CHANNEL).writeModelClick(info.pageInfoKey, info.bid, info.lab, info.cid);
    }

    public void report() {
        reportClick();
    }

    /** Where an event happened (page and view's bid) and what goes with it. */
    public static final class EventInfo {
        public final String pageInfoKey;
        public final String bid;
        public final String cid;
        public final Map<String, Object> lab;

        public EventInfo(String pageInfoKey, String bid, String cid, Map<String, Object> lab) {
            this.pageInfoKey = pageInfoKey;
            this.bid = bid;
            this.cid = cid;
            this.lab = lab;
        }
    }
}

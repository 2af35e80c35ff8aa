package com.sankuai.waimai.ugc.creator.utils;

import android.app.Activity;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.Map;

/**
 * Sends the creator's page views and click events through Statistics, with the ids the caller
 * passes.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void pageView(String cid, Activity activity) {
        Statistics.getChannel().writePageView(AppUtil.generatePageInfoKey(activity), cid, null);
    }

    public static Event event(String bid, String cid, Object page) {
        return new Event(bid, cid, page);
    }

    /**
     * A click event being built; send writes it to the named channel.
     */
    public static final class Event {
        public final String bid;
        public final String cid;
        public final Object page;
        public Map<String, Object> valLab;

        Event(String bid, String cid, Object page) {
            this.bid = bid;
            this.cid = cid;
            this.page = page;
        }

        public Event valLab(Map<String, Object> valLab) {
            this.valLab = valLab;
            return this;
        }

        public void send(String channel) {
            Statistics.getChannel(channel).writeModelClick(AppUtil.generatePageInfoKey(page), bid, valLab, cid);
        }
    }
}

package com.sankuai.wme.ocean;

import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.Map;

/**
 * The statistics event builder under the name some screens use (like OceanTracker): everything is
 * in OceanBuilder, these factories only hand back an EventTracker.
 */
public class EventTracker extends OceanBuilder {

    protected EventTracker(String pageKey) {
        super(pageKey);
    }

    public static EventTracker create(Object pageInfoKey) {
        return new EventTracker(AppUtil.generatePageInfoKey(pageInfoKey));
    }

    public static EventTracker create(Object pageInfoKey, String cid) {
        EventTracker tracker = create(pageInfoKey);
        tracker.setCid(cid);
        return tracker;
    }

    /**
     * The params of the event, given as a map.
     */
    public final OceanBuilder values(Map<String, Object> params) {
        return params(params);
    }

    /**
     * Exposure of the page pageKey under cid: its page view, with params.
     */
    public static void trackExposure(Object pageKey, String cid, Map<String, Object> params) {
        pageView(pageKey, cid, params);
    }
}

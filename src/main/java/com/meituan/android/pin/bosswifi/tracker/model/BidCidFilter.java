package com.meituan.android.pin.bosswifi.tracker.model;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event (bid + cid on a page) that EventHookManager turns into a Boss Wi-Fi event.
 * buildFilters() maps bid + cid to its filter; the built-in table is empty.
 */
public final class BidCidFilter {
    public final String bid;
    public final String cid;
    public final String page;
    public final String event;

    public BidCidFilter(String bid, String cid, String page, String event) {
        this.bid = bid;
        this.cid = cid;
        this.page = page;
        this.event = event;
    }

    public static Map<String, BidCidFilter> buildFilters() {
        return Collections.unmodifiableMap(new HashMap<String, BidCidFilter>());
    }

    /**
     * True when the event's "evs" object carries this filter's bid and cid.
     */
    public boolean check(JSONObject evs) {
        return evs != null && bid != null && cid != null
                && bid.equals(evs.optString("val_bid")) && cid.equals(evs.optString("val_cid"));
    }

    @Override
    public String toString() {
        return "BidCidFilter{bid='" + bid + "', cid='" + cid + "', page='" + page + "', event='" + event + "'}";
    }
}

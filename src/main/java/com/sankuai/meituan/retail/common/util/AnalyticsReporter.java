package com.sankuai.meituan.retail.common.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Short-hand entry to the retail analytics: builds an event for the bid (optionally with the page
 * cid) the caller gives, collects params and sends it through AnalyticsHelper. a()/send()/report()
 * /submit() send a click, b() a view. An event without an id is only logged.
 */
public final class AnalyticsReporter {

    private static final String TAG = "AnalyticsReporter";

    private AnalyticsReporter() {
    }

    public static Builder event(String bid) {
        return new Builder(null, bid);
    }

    public static Builder of(String bid) {
        return new Builder(null, bid);
    }

    public static Builder of(String cid, String bid) {
        return new Builder(cid, bid);
    }

    public static Builder create(String bid) {
        return new Builder(null, bid);
    }

    public static Builder create(String cid, String bid) {
        return new Builder(cid, bid);
    }

    public static Builder createWithCid(String cid, String bid) {
        return new Builder(cid, bid);
    }

    public static Builder a(String bid) {
        return new Builder(null, bid);
    }

    public static Builder a(String cid, String bid) {
        return new Builder(cid, bid);
    }

    /** Page view of the page (activity or fragment) under cid. */
    public static void report(Object page, String cid) {
        report(page, cid, null);
    }

    public static void report(Object page, String cid, Map<String, Object> params) {
        if (TextUtils.isEmpty(cid)) {
            Log.d(TAG, "page view without cid not reported");
            return;
        }
        AnalyticsHelper.writePageView(page, null, cid, params);
    }

    public static final class Builder {
        private final String cid;
        private final String bid;
        private final AnalyticsHelper.EventBuilder builder;

        Builder(String cid, String bid) {
            this.cid = cid;
            this.bid = bid;
            this.builder = cid == null ? AnalyticsHelper.createBuilder(bid) : AnalyticsHelper.createBuilder(cid, bid);
        }

        public Builder put(String key, Object value) {
            builder.addParam(key, value);
            return this;
        }

        public Builder param(String key, Object value) {
            return put(key, value);
        }

        public Builder a(String key, Object value) {
            return put(key, value);
        }

        /** Sends the event as a click. */
        public void send() {
            if (TextUtils.isEmpty(bid)) {
                Log.d(TAG, "event without bid not reported");
                return;
            }
            builder.sendClick();
        }

        public void report() {
            send();
        }

        public void submit() {
            send();
        }

        public void a() {
            send();
        }

        /** Sends the event as a view (exposure). */
        public void b() {
            if (TextUtils.isEmpty(bid)) {
                Log.d(TAG, "event without bid not reported");
                return;
            }
            builder.sendView();
        }
    }
}

/*
 * Builds produce-feature events and wraps them for reading. The builder gathers a name, a
 * feature-keys string, extra text and an interval. build stamps a fixed tag and copies only the
 * values that were set, putting the feature keys into a one-entry params map under FEATURE_KEYS
 * and the extra text into the event's data. The facade reads these back, pulling the keys out of
 * that same map.
 */
package com.sankuai.waimai.alita.core.event.facade;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.alita.core.event.Event2;

import java.util.HashMap;
import java.util.Map;

public final class ProduceFeatureEventFacade extends BaseEventFacade {

    /**
     * Shared map key: the builder writes under it and getFeatureKeys reads from it, so both sides
     * must keep using this constant.
     */
    public static final String FEATURE_KEYS = "featureKeys";

    public static final class ProduceFeatureBuilder {

        public static final String EVENT_NAME = "produce_feature";

        public String name;
        public String featureKeys;
        public String extra;
        public long interval;

        private ProduceFeatureBuilder(String name) {
            this.name = name;
        }

        public static ProduceFeatureBuilder create(String name) {
            return new ProduceFeatureBuilder(name);
        }

        private ProduceFeatureBuilder setFeatureKeys(String featureKeys) {
            this.featureKeys = featureKeys;
            return this;
        }

        private ProduceFeatureBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        private ProduceFeatureBuilder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        @NonNull
        public final Event2 build() {
            Event2 event = new Event2();
            event.tag = EVENT_NAME;
            if (name != null) {
                event.name = name;
            }
            // A params map is built only when keys were given, and it holds exactly one entry; for
            // example, featureKeys "a,b" yields a map of featureKeys to "a,b".
            if (featureKeys != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(FEATURE_KEYS, featureKeys);
                event.params = params;
            }
            // The extra text is stored as the event's data, which getData later returns.
            if (extra != null) {
                event.data = extra;
            }
            // Zero means unset, so Event2 keeps its starting interval.
            if (interval != 0) {
                event.setInterval(interval);
            }
            return event;
        }
    }


    static {
        Paladin.record(-224124355111360205L);
    }

    private ProduceFeatureEventFacade(@NonNull Event2 event) {
        super(event);
    }

    @NonNull
    private String getName() {
        return event.getName();
    }

    // Feature keys from the event params; empty when absent or not a string.
    @NonNull
    private String getFeatureKeys() {
        String featureKeys = "";
        Map<String, Object> params = event.getParams();
        if (params != null) {
            Object keys = params.get(FEATURE_KEYS);
            if (keys instanceof String) {
                featureKeys = (String)keys;
            }
        }
        return featureKeys;
    }

    @NonNull
    private String getData() {
        return event.getData();
    }

    private long getTimestamp() {
        return event.getTimestamp();
    }
}

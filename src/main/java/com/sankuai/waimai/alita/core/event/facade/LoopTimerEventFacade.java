/*
 * Builds loop-timer events and wraps them for reading. The nested builder collects a name, a data
 * string and an interval. build then creates a new Event2, stamps it with the fixed loop_timer tag
 * and copies over only the values that were set. The facade reads the name, data and timestamp
 * back from the wrapped event.
 */
package com.sankuai.waimai.alita.core.event.facade;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.alita.core.event.Event2;

public final class LoopTimerEventFacade extends BaseEventFacade {

    public static final class LoopTimerBuilder {

        public static final String EVENT_NAME = "loop_timer";

        public String name;
        public String data;
        public long interval;

        public LoopTimerBuilder(String name) {
            this.name = name;
        }

        private static LoopTimerBuilder create(String name) {
            return new LoopTimerBuilder(name);
        }

        private LoopTimerBuilder setData(String data) {
            this.data = data;
            return this;
        }

        private LoopTimerBuilder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        @NonNull
        private Event2 build() {
            Event2 event = new Event2();
            event.tag = EVENT_NAME;
            if (name != null) {
                event.name = name;
            }
            if (data != null) {
                event.data = data;
            }
            // Zero counts as unset, so the call is skipped and Event2 keeps whatever interval it
            // starts with; a nonzero value such as 5000 is passed through unchanged.
            if (interval != 0) {
                event.setInterval(interval);
            }
            return event;
        }
    }


    static {
        Paladin.record(1499758397631493188L);
    }

    private LoopTimerEventFacade(@NonNull Event2 event) {
        super(event);
    }

    @NonNull
    private String getName() {
        return event.getName();
    }

    @NonNull
    private String getData() {
        return event.getData();
    }

    private long getTimestamp() {
        return event.getTimestamp();
    }
}

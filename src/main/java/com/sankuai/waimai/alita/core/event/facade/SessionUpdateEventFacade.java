/*
 * Builds session-update events and wraps them for reading. The nested builder collects a name, a
 * data string and an interval. build then creates a new Event2, stamps it with the fixed
 * session_update tag and copies only the values that were set. The facade reads the name, data and
 * timestamp back from the wrapped event.
 */
package com.sankuai.waimai.alita.core.event.facade;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.alita.core.event.Event2;

public final class SessionUpdateEventFacade extends BaseEventFacade {

    public static final class SessionUpdateBuilder {

        public static final String EVENT_NAME = "session_update";

        public String name;
        public String data;
        public long interval;

        public SessionUpdateBuilder(String name) {
            this.name = name;
        }

        private static SessionUpdateBuilder create(String name) {
            return new SessionUpdateBuilder(name);
        }

        private SessionUpdateBuilder setData(String data) {
            this.data = data;
            return this;
        }

        private SessionUpdateBuilder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        @NonNull
        private Event2 build() {
            Event2 event = new Event2();
            event.tag = EVENT_NAME;
            // A null name is skipped, leaving the new event's name as Event2 sets it.
            if (name != null) {
                event.name = name;
            }
            if (data != null) {
                event.data = data;
            }
            // Zero counts as unset, so the call is skipped and Event2 keeps its starting interval;
            // any nonzero value, such as 1000, is passed through as given.
            if (interval != 0) {
                event.setInterval(interval);
            }
            return event;
        }
    }


    static {
        Paladin.record(-8029735634440054117L);
    }

    private SessionUpdateEventFacade(@NonNull Event2 event) {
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

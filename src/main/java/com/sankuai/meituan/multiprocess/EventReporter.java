package com.sankuai.meituan.multiprocess;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds named events of the multi-process layer (name, value and string tags) and hands them to
 * the host's reporter, or to the log when the host has none.
 */
public class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public Event event(String name, int value) {
        return new Event(name, value);
    }

    public static final class Event {
        private final String name;
        private final int value;
        private final Map<String, String> tags = new LinkedHashMap<>();

        Event(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public Event put(String key, String val) {
            tags.put(key, val);
            return this;
        }

        public void send() {
            Log.i("MPEventReporter", name + "=" + value + " " + tags);
        }
    }
}

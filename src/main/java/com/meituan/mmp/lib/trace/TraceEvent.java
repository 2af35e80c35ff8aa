/*
 * Models trace records as either an instant (TracePoint) or a span (TraceSpan), whose stored
 * timestamp marks its end and which lasted a given number of milliseconds. Without an explicit
 * timestamp, both capture System.currentTimeMillis() at construction, so a span is meant to be
 * built when the measured work finishes. TraceSpan overrides the time queries to report its start
 * time and its own length instead of an offset from a reference time.
 */
package com.meituan.mmp.lib.trace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class TraceEvent {
    public String name;
    public long timestamp;

    public TraceEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 自{{since}}之后的持续时间
     */
    public long durationSince(long since) {
        return timestamp - since;
    }

    /**
     * 事件相对开始时间的描述
     */
    public String describeSince(long since) {
        long d = timestamp - since;
        // With timestamp 1500 and since 1000 this yields "name: +500ms"; a zero or negative offset
        // gets no plus sign, as in "-200ms".
        return name + ": " + (d > 0 ? "+" : "") + d + "ms";
    }

    private static List<TraceEvent> mergeSorted(Collection<TraceEvent> a, Collection<TraceEvent> b) {
        List<TraceEvent> ret = new ArrayList<>(a.size() + b.size());
        ret.addAll(a);
        ret.addAll(b);
        Collections.sort(ret, new Comparator<TraceEvent>() {
            @Override
            public int compare(TraceEvent o1, TraceEvent o2) {
                // Compares the raw end timestamp rather than getTimestamp(), so spans sort by when
                // they finished.
                return Long.compare(o1.timestamp, o2.timestamp);
            }
        });
        return ret;
    }

    public static final class TracePoint extends TraceEvent {
        private TracePoint(String name, long timestamp) {
            super(name, timestamp);
        }

        public TracePoint(String name) {
            this(name, System.currentTimeMillis());
        }
    }

    public static class TraceSpan extends TraceEvent {

        public long duration;

        public TraceSpan(String name, long timestamp, long duration) {
            super(name, timestamp);
            this.duration = duration;
        }

        public TraceSpan(String name, long duration) {
            this(name, System.currentTimeMillis(), duration);
        }

        @Override
        public final long getTimestamp() {
            // Derives the start: an end timestamp of 2000 with duration 300 gives 1700.
            return timestamp - duration;
        }

        @Override
        public final long durationSince(long since) {
            return duration;
        }

        @Override
        public final String describeSince(long since) {
            // The offset part still uses the end timestamp, e.g. "load: +500ms, duration 300ms".
            return super.describeSince(since) + ", duration " + duration + "ms";
        }

        public static final class SimpleTraceSpan extends TraceSpan {
            private SimpleTraceSpan(String name, long timestamp, long duration) {
                super(name, timestamp, duration);
            }

            public SimpleTraceSpan(String name, long duration) {
                super(name, duration);
            }
        }
    }
}

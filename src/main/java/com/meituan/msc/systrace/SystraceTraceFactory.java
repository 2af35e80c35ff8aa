/*
 * Supplies trace-event builders that record nothing. Both factory methods ignore their arguments
 * and return the one NoopTraceEventBuilder created when the class loads. TraceEventBuilder defines
 * a chained API in which each put returns a builder and end finishes the event. The no-op subclass
 * returns itself from every put and does nothing in end, so a chain like getEvent(t,
 * name).putInt(k, 1).end() creates no new builder.
 */
package com.meituan.msc.systrace;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SystraceTraceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TraceEventBuilder noopEvent;

    static {
        Paladin.record(-2261684237708026554L);
        noopEvent = new NoopTraceEventBuilder();
    }

    public static TraceEventBuilder getEvent(long timestamp, String eventName) {
        return noopEvent;
    }

    public static TraceEventBuilder getDefaultEvent(long timestamp) {
        return noopEvent;
    }

    /**
     * Holds no state, so a single instance serves every caller and thread.
     */
    private static final class NoopTraceEventBuilder extends TraceEventBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final TraceEventBuilder putDouble(String str, double d) {
            return this;
        }

        @Override
        public final TraceEventBuilder putInt(String str, int i) {
            return this;
        }

        @Override
        public final TraceEventBuilder putLong(String str, long j) {
            return this;
        }

        @Override
        public final TraceEventBuilder putObject(String str, Object obj) {
            return this;
        }

        @Override
        public final void end() {
        }
    }

    public static abstract class TraceEventBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void end();

        public abstract TraceEventBuilder putDouble(String str, double d);

        public abstract TraceEventBuilder putInt(String str, int i);

        public abstract TraceEventBuilder putLong(String str, long j);

        public abstract TraceEventBuilder putObject(String str, Object obj);
    }

    private interface StringBuilderAppender {
        void appendTo(StringBuilder sb);
    }
}

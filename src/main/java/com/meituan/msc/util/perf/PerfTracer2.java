package com.meituan.msc.util.perf;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide tracer for the developer performance tools. Every call records into one
 * PerfEventRecorder2, which drops events until start() or enable() turns recording on. Spans begun
 * and not yet ended are kept as pending; getCachedEvents returns the recorded events without them.
 */
public final class PerfTracer2 {

    private static final PerfTracer2 INSTANCE = new PerfTracer2();
    private static final PerfToggle TOGGLE = new PerfToggle();
    private static final PerfEventRecorder2 RECORDER = new PerfEventRecorder2(TOGGLE);
    private static final PerfEventFactory FACTORY = new PerfEventFactory(RECORDER);
    /**
     * Open begin events by span name; the latest begin of a name wins.
     */
    private static final Map<String, PerfClock> PENDING = new LinkedHashMap<>();
    private static volatile ExecutorService executor;

    private PerfTracer2() {
    }

    public static PerfTracer2 getInstance() {
        return INSTANCE;
    }

    public static void start() {
        enable();
    }

    public static void enable() {
        TOGGLE.enabled.set(true);
    }

    public static long now() {
        return PerfClock.now();
    }

    /**
     * A single background thread for writing trace output.
     */
    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (PerfTracer2.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executor;
    }

    public static PerfBuilder begin(String name) {
        PerfBuilder builder = FACTORY.beginSpan(name);
        synchronized (PENDING) {
            PENDING.put(name, builder.delegate);
        }
        return builder;
    }

    public static PerfBuilder end(String name) {
        synchronized (PENDING) {
            PENDING.remove(name);
        }
        return FACTORY.endSpan(name);
    }

    /**
     * A complete span from startTime (a now() value) until now.
     */
    public static PerfBuilder end(String name, long startTime) {
        return FACTORY.completeSpanSince(name, startTime);
    }

    /**
     * Ends the span "owner#method" and tags it with the owner's hash code.
     */
    public static PerfBuilder end(String owner, String method, int hashCode) {
        return end(owner + "#" + method).addArg("hashCode", hashCode);
    }

    public static PerfBuilder beginTrace(String name) {
        return begin(name);
    }

    public static PerfBuilder endTrace(String name) {
        return end(name);
    }

    /**
     * An instant named after the calling method.
     */
    public static PerfBuilder mark() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String name = stack.length > 3 ? stack[3].getClassName() + "#" + stack[3].getMethodName() : "mark";
        return FACTORY.instantSpan(name);
    }

    public static PerfBuilder mark(String name) {
        return FACTORY.instantSpan(name);
    }

    public static PerfBuilder mark(String name, long timestamp) {
        return FACTORY.instantSpanAt(name, timestamp);
    }

    public static PerfBuilder point(String name) {
        return FACTORY.instantSpan(name);
    }

    public static PerfBuilder instant(String name) {
        return FACTORY.instantSpan(name);
    }

    public static PerfBuilder instantEvent(String name, long timestamp) {
        return FACTORY.instantSpanAt(name, timestamp);
    }

    public static PerfBuilder trace(String name) {
        return FACTORY.instantSpan(name);
    }

    public static PerfBuilder trace(String name, long startTime, long duration) {
        return FACTORY.completeSpan(name, startTime, duration);
    }

    public static PerfBuilder completeEvent(String name, long startTime, long duration) {
        return FACTORY.completeSpan(name, startTime, duration);
    }

    public static PerfBuilder traceSince(String name, long startTime) {
        return FACTORY.completeSpanSince(name, startTime);
    }

    public static List<PerfClock> getEvents() {
        return RECORDER.getEvents();
    }

    public static List<PerfClock> getPendingEvents() {
        synchronized (PENDING) {
            return new ArrayList<>(PENDING.values());
        }
    }

    public static List<PerfClock> getCachedEvents() {
        Map<PerfClock, Boolean> open = new IdentityHashMap<>();
        for (PerfClock event : getPendingEvents()) {
            open.put(event, Boolean.TRUE);
        }
        List<PerfClock> cached = new ArrayList<>();
        for (PerfClock event : RECORDER.getEvents()) {
            if (!open.containsKey(event)) {
                cached.add(event);
            }
        }
        return cached;
    }
}

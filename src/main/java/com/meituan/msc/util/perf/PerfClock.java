package com.meituan.msc.util.perf;

import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One trace event in Chrome trace form (name, phase, thread, timestamp, args), plus the clock the
 * tracers stamp events with. timestamp and the now() values are monotonic nanoseconds; unixTs is
 * wall-clock milliseconds. The static start and end times span every event created so far.
 */
public class PerfClock implements TraceSourceConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile long startTime;
    private static volatile long endTime;

    public final String name;
    public final String phase;
    public final int pid;
    public final long tid;
    public final String threadName;
    public final long timestamp;
    public final long unixTs;
    /**
     * Written next to the fixed keys of the event when it is serialised.
     */
    public final Map<String, Object> extras = new HashMap<>();
    /**
     * The event's arguments. data is the same object, read by callers that tag events.
     */
    public final JSONObject args = new JSONObject();
    public final JSONObject data = args;
    public JSONObject extra;
    public String sessionId;
    /**
     * Id of the trace session the event belongs to, written as "sid".
     */
    public String sid;
    public String category;
    public String source = JAVA;
    public int id;
    public long duration;
    public boolean enabled = true;

    public PerfClock(String name, String phase) {
        this(name, phase, now());
    }

    public PerfClock(String name, String phase, long timestamp) {
        this(name, phase, timestamp, currentTime());
    }

    public PerfClock(String name, String phase, long timestamp, long unixTs) {
        this.name = name;
        this.phase = phase;
        this.timestamp = timestamp;
        this.unixTs = unixTs;
        this.pid = Process.myPid();
        Thread thread = Thread.currentThread();
        this.tid = thread.getId();
        this.threadName = thread.getName();
        synchronized (PerfClock.class) {
            if (startTime == 0 || timestamp < startTime) {
                startTime = timestamp;
            }
            if (timestamp > endTime) {
                endTime = timestamp;
            }
        }
    }

    public static long now() {
        return System.nanoTime();
    }

    public static long nowNanos() {
        return System.nanoTime();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeNanos() {
        return System.currentTimeMillis() * 1000000L;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long getEndTime() {
        return endTime;
    }

    public void addArg(String key, Object value) {
        try {
            args.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number is left out
        }
    }

    /**
     * Stores the value under the "int" argument.
     */
    public void addInt(int value) {
        addArg("int", value);
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSource() {
        return source;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

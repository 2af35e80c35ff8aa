/*
 * Holds a process id, a millisecond timestamp and a description, and renders them as one
 * underscore-joined line. The time is formatted through a per-thread SimpleDateFormat. That class
 * keeps mutable parsing state, so one instance must not be shared by threads formatting at once.
 */
package com.meituan.metrics.exitinfo;

import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;

/**
 * Record of a process event: pid, time and description.
 */
public final class ExitRecord {

    /**
     * The fields are public and mutable, and toString reads them at call time, so later changes
     * show up in the output.
     */
    public int pid;

    public long timeMillis;

    public String description;

    public ExitRecord(int pid, long timeMillis, String description) {
        this.pid = pid;
        this.timeMillis = timeMillis;
        this.description = description;
    }

    private long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public final String toString() {
        SimpleDateFormat sdf = THREAD_DATE_FORMAT.get();

        // For pid 1234 and description "trim_memory_complete_80", the output is "pid[1234]_" plus
        // the time in yyyy-MM-dd_HH:mm:ss.SSS form plus "_trim_memory_complete_80".
        return new StringBuilder().append("pid[").append(pid).append("]_").append(sdf.format(timeMillis)).append("_").append(description).toString();
    }

    /**
     * Each thread gets its own formatter, created on its first get() call, using the default
     * locale and time zone.
     */
    public static final ThreadLocal<SimpleDateFormat> THREAD_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Nullable
        @Override
        public final SimpleDateFormat initialValue() {
            return createFormat();
        }

        @Nullable
        private SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS");
        }
    };
}

/*
 * Mutable holder describing one log file by its name, a start and end time, and a ready flag. The
 * constructor stores its arguments as given, and the getters return the public fields without any
 * check.
 */
package com.dianping.networklog.model;

import com.meituan.android.paladin.Paladin;

public class LogFileInfo {
    public String name;
    public long startTime;
    public long endTime;
    public boolean ready;

    static {
        Paladin.record(-1098826980709265315L);
    }

    public LogFileInfo(String name, long startTime, long endTime, boolean ready) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ready = ready;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public boolean isReady() {
        return this.ready;
    }
}

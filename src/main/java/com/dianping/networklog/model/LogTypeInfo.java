/*
 * Mutable holder for one log type's start and end time and ready flag.
 * BaseFileManager.collectFiles iterates the values of LoganConfig.getTypeLimits() and uses
 * getLogType to choose which type directory to rotate.
 */
package com.dianping.networklog.model;

import com.meituan.android.paladin.Paladin;

public class LogTypeInfo {
    public int logType;
    public long startTime;
    public long endTime;
    public boolean ready;

    static {
        Paladin.record(-4963219426575551569L);
    }

    public LogTypeInfo(int logType, long startTime, long endTime, boolean ready) {
        this.logType = logType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ready = ready;
    }

    public int getLogType() {
        return this.logType;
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

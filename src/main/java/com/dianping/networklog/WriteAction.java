package com.dianping.networklog;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * One log entry waiting to be written.
 */
public class WriteAction {
    public String log;

    public int isMainThread;

    public long threadId;

    public String threadName = "";

    public long time;

    public long localTime;

    public int logType;

    public String[] extraTag;

    public long index;

    public String tag;

    public boolean flushed;

    /**
     * A null or empty log is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(log);
    }

    @Override
    public String toString() {
        // tag and flushed are not shown here.
        return "WriteAction{" +
                "log='" + log + '\'' +
                ", isMainThread=" + isMainThread +
                ", threadId=" + threadId +
                ", threadName='" + threadName + '\'' +
                ", time=" + time +
                ", localTime=" + localTime +
                ", logType=" + logType +
                ", extra_tag=" + Arrays.toString(extraTag) +
                ", index=" + index +
                '}';
    }
}

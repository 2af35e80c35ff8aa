/*
 * Carries the content and metadata of one log write, and counts as valid only when its content is
 * non-empty.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import java.util.Arrays;

public class WriteAction {
    public String content;

    public int isMainThread;

    public long threadId;

    public String threadName = "";

    public long startTime;

    public long endTime;

    public int type;

    public String[] tags;

    public long index;

    public String tag;

    public boolean flushed;

    public boolean vip;

    public String bizId;

    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }

    /**
     * The string leaves out tag, flushed, vip and bizId.
     */
    @Override
    public String toString() {
        return "WriteAction{" +
                "content='" + content + '\'' +
                ", isMainThread=" + isMainThread +
                ", threadId=" + threadId +
                ", threadName='" + threadName + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", tags=" + Arrays.toString(tags) +
                ", index=" + index +
                '}';
    }
}

/*
 * One topic entry in a sync reply: a topic name with its offset, an offset difference and a topic
 * number, which Gson maps to "t", "os", "od" and "ti".
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SyncTopicBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("t")
    public String topic;
    @Expose
    @SerializedName("os")
    public int offset;
    @Expose
    @SerializedName("od")
    public int offsetDiff;
    @Expose
    @SerializedName("ti")
    public int topicInt;

    static {
        Paladin.record(4474726533680189837L);
    }
}

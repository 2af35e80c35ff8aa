/*
 * One consumption record inside a consume report. It gives a topic number, an offset and a long
 * timestamp, which Gson reads and writes under "ti", "os" and "ts".
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RrpcConsumeBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("ti")
    public int topicInt;
    @Expose
    @SerializedName("os")
    public int offset;
    @Expose
    @SerializedName("ts")
    public long timestamp;

    static {
        Paladin.record(2617716307602635830L);
    }
}

/*
 * Abstract base for outgoing message beans, carrying a message id, biz id and alias that Gson
 * writes under the keys "m", "b" and "a".
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MessageBaseSendBean extends BaseSendBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("m")
    public String messageId;
    @Expose
    @SerializedName("b")
    public String bizId;
    @Expose
    @SerializedName("a")
    public String alias;
}

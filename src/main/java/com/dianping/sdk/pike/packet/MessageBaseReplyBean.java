/*
 * Abstract base for message replies. It holds the status, message id, biz id and route that Gson
 * reads from the keys "s", "m", "b" and "rt", and each subclass decides what the status values
 * mean.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MessageBaseReplyBean extends BaseReplyBean{

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("s")
    public int status;
    @Expose
    @SerializedName("m")
    public String messageId;
    @Expose
    @SerializedName("b")
    public String bizId;
    @Expose
    @SerializedName("rt")
    public String route;
}

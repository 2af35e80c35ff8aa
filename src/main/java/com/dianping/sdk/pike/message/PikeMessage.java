/*
 * Abstract base for Pike messages that carries a business-line id and a message id. Both fields
 * are marked @Expose, so Gson includes them when it is built to serialize only exposed fields.
 */
package com.dianping.sdk.pike.message;

import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class PikeMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    public String bzId;//业务线id
    @Expose
    public String messageId;//消息id

    public String getBzId() {
        return bzId;
    }

    public void setBzId(String bzId) {
        this.bzId = bzId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

/*
 * Downstream RRPC message reply. It keeps every field and the payload handling of
 * MessageDownReplyBean, adds a topic offset and a topic number under "to" and "tn", and reports
 * command 38.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RrpcMessageDownReplyBean extends MessageDownReplyBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("to")
    public int topicOffset;

    @Expose
    @SerializedName("tn")
    public int topicInt;


    static {
        Paladin.record(4838610363741100228L);
    }

    @Override
    public int command() {
        return Packet.CMD_RRPC_MESSAGE_DOWN_REPLY;
    }
}

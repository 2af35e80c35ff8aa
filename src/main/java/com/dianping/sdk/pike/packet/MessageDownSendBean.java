/*
 * Acknowledgement sent for a downstream message. It echoes the message id and biz id and reports a
 * status, and it goes out as command 13 with the monitor tag "pike_ack_send".
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MessageDownSendBean extends BaseSendBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("m")
    public String messageId;
    @Expose
    @SerializedName("b")
    public String bzid;
    @Expose
    @SerializedName("s")
    public int status;

    /**
     * Only these four values are defined for status, but the class does not check that status
     * holds one of them.
     */
    public static final int UNSUPPORT = -1;
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static final int CACHED = 2;

    static {
        Paladin.record(9107826786578047187L);
    }

    @Override
    public int command() {
        return Packet.CMD_MESSAGE_DOWN_SEND;
    }

    @Override
    public String monitorCommand() {
        return "pike_ack_send";
    }
}

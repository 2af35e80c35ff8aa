/*
 * Acknowledgement for an RRPC downstream message. It reuses the fields and status codes of
 * MessageDownSendBean but goes out as command 37 with the monitor tag "pike_rrpc_ack_send".
 */
package com.dianping.sdk.pike.packet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RrpcMessageDownSendBean extends MessageDownSendBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7126914540852035049L);
    }

    @Override
    public int command() {
        return Packet.CMD_RRPC_MESSAGE_DOWN_SEND;
    }

    @Override
    public String monitorCommand() {
        return "pike_rrpc_ack_send";
    }
}

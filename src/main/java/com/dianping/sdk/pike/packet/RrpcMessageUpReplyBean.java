/*
 * RRPC form of the upstream message reply. It keeps the same ok and retry rules on status and
 * changes only the command, to 40.
 */
package com.dianping.sdk.pike.packet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RrpcMessageUpReplyBean extends MessageUpReplyBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7839107031433723995L);
    }

    @Override
    public int command() {
        return Packet.CMD_RRPC_MESSAGE_UP_REPLY;
    }
}

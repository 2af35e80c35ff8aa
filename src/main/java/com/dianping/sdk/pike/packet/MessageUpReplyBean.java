/*
 * Reply to an upstream message, where the inherited status decides the outcome: 1 or 2 counts as
 * ok, and 0 asks for a retry.
 */
package com.dianping.sdk.pike.packet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MessageUpReplyBean extends MessageBaseReplyBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final int CACHED = 2;

    static {
        Paladin.record(7415337935013084953L);
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS || status == CACHED;
    }

    /**
     * Any status other than 0, 1 or 2, for example -1, is neither ok nor retried.
     */
    @Override
    public boolean isNeedRetry() {
        return status == FAIL;
    }

    @Override
    public int command() {
        return Packet.CMD_MESSAGE_UP_REPLY;
    }

}

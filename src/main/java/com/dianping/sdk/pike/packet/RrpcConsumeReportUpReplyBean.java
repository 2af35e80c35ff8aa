/*
 * Reply to a consume report. Gson fills status from "s", and isStatusOk counts only the literal
 * value 1 as success. command reports code 46.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RrpcConsumeReportUpReplyBean extends BaseReplyBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("s")
    public int status;

    static {
        Paladin.record(5509063486614813781L);
    }

    /**
     * No named constant is used here, so any other value, including 0, counts as not ok.
     */
    @Override
    public boolean isStatusOk() {
        return status == 1;
    }

    @Override
    public int command() {
        return Packet.CMD_RRPC_CONSUME_REPORT_UP_REPLY;
    }
}

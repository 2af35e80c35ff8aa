/*
 * Outgoing consume report sent as command 45. Its only payload field maps a string key to a list
 * of RrpcConsumeBean records, and Gson serializes it under "cs".
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

public class RrpcConsumeReportUpSendBean extends BaseSendBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("cs")
    public Map<String, List<RrpcConsumeBean>> consumeStatus;

    static {
        Paladin.record(8366646221906749750L);
    }

    @Override
    public int command() {
        return Packet.CMD_RRPC_CONSUME_REPORT_UP_SEND;
    }
}

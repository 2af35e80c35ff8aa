/*
 * Reply to a sync request. Gson fills the status, the biz id, an operation type and a list of
 * SyncTopicBean entries. isStatusOk accepts only status 1, and command reports code 36.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SyncReplyBean extends BaseReplyBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("s")
    public int status;
    @Expose
    @SerializedName("b")
    public String bizId;
    @Expose
    @SerializedName("o")
    public int opType;
    /**
     * This field is null when the reply has no "t" key, because Gson leaves a field at its default
     * when the key is absent.
     */
    @Expose
    @SerializedName("t")
    public List<SyncTopicBean> topics;

    public static final int FAIL = 0;
    public static final int SUCCESS = 1;

    static {
        Paladin.record(-1128212516800090708L);
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS;
    }

    @Override
    public int command() {
        return Packet.CMD_SYNC_REPLY;
    }
}

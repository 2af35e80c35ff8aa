/*
 * Holds a downstream message reply decoded by Gson: its ids, sequence, offset and timeout, with
 * the message bytes under "c". updatePayload lets a separately delivered payload replace message,
 * and command reports code 14.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageDownReplyBean extends BaseReplyBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("m")
    public String messageId;
    @Expose
    @SerializedName("b")
    public String bizId;
    @Expose
    @SerializedName("s")
    public String sequenceId;
    /**
     * Both Gson and updatePayload fill this field, and a later non-null payload overwrites
     * whatever Gson decoded.
     */
    @Expose
    @SerializedName("c")
    public byte[] message;
    @Expose
    @SerializedName("o")
    public long msgOffset;
    @Expose
    @SerializedName("t")
    public long timeout;

    static {
        Paladin.record(-3153597099825354118L);
    }

    @Override
    public void updatePayload(byte[] payload) {
        // When a patch is set on changeQuickRedirect, the call goes to that patch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "0391b37604fe4e940ccd478836a13730", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "0391b37604fe4e940ccd478836a13730");
            return;
        }
        // A null payload is ignored, so message and the payload cache keep their earlier values.
        if (payload != null) {
            message = payload;
            setPayloadCache(payload);
        }
    }

    @Override
    public int command() {
        return Packet.CMD_MESSAGE_DOWN_REPLY;
    }
}

/*
 * Decodes an incoming broadcast notification. unmarshall lets the parent read its part of the
 * buffer, then pops the sender id, target app id, message id and delta in that fixed order into
 * public fields. The getters and setters only touch these fields, and toString shows just the
 * message id.
 */
package com.sankuai.xm.base.proto;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.protobase.ProtoPacket;

public class PPubBroadcastNotify extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int delta;
    public long fromUid;
    public short toAppId;
    public long msgId;

    static {
        Paladin.record(2669482343650702542L);
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public void setFromUid(long fromUid2) {
        this.fromUid = fromUid2;
    }

    public short getToAppId() {
        return this.toAppId;
    }

    public void setToAppId(short toAppId2) {
        this.toAppId = toAppId2;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId2) {
        this.msgId = msgId2;
    }

    public int getDelta() {
        return this.delta;
    }

    public void setDelta(int delta2) {
        this.delta = delta2;
    }

    @Override
    public void unmarshall(byte[] data) {
        // Must come first so the following pops start where the parent's reading ends; a different
        // pop order would misread every later field.
        super.unmarshall(data);
        this.fromUid = popInt64();
        this.toAppId = popShort();
        this.msgId = popInt64();
        this.delta = popInt();
    }

    @Override
    public String toString() {
        return "PPubBroadcastNotify{, msgId=" + this.msgId + '}';
    }
}

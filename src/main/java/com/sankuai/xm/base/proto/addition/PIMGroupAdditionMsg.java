/*
 * Decodes a group addition message into the inherited fields. Each pop advances the read position,
 * so this order must match the sender's layout exactly.
 */
package com.sankuai.xm.base.proto.addition;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PIMGroupAdditionMsg extends PAdditionMsg {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6127436621802687741L);
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        this.msgUuid = popString16();
        this.fromUid = popInt64();
        this.deviceType = popByte();
        this.mDeviceId = popString16();
        this.msgId = popInt64();
        this.channel = popShort();
        this.additionData = popString16();
        // Read and discarded so that the receiver array and the later fields come from the right
        // offset.
        popInt64();
        this.receivers = popInt64Array();
        this.receiverAppId = popShort();
        this.sts = popInt64();
        this.seqId = popInt();
        this.allowAddition = popBool();
    }
}

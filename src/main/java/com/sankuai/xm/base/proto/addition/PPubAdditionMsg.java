/*
 * Decodes another addition message variant. Unlike the group decoder, it has no 64-bit value
 * between the addition data and the receiver array.
 */
package com.sankuai.xm.base.proto.addition;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PPubAdditionMsg extends PAdditionMsg {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2260556297957039895L);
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
        // Here receivers arrive as a plain array, not as map keys.
        this.receivers = popInt64Array();
        this.receiverAppId = popShort();
        this.sts = popInt64();
        this.seqId = popInt();
        this.allowAddition = popBool();
    }
}

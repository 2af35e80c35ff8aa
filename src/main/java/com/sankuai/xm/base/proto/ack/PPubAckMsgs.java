/*
 * Encodes an acknowledgement that adds a category byte and received and ack timestamps, all from
 * inherited fields, between the message ids and the device id.
 */
package com.sankuai.xm.base.proto.ack;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PPubAckMsgs extends PBaseAck {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3272144063263612791L);
    }

    @Override
    public byte[] marshall() {
        pushByte(this.deviceType);
        pushInt64(this.uid);
        pushInt64Array(this.msgIds);
        pushByte(this.msgCategory);
        pushInt64(this.timeReceived);
        pushInt64(this.timeAck);
        pushString16(this.mDeviceId);
        return super.marshall();
    }
}

/*
 * Encodes a message acknowledgement from inherited fields, with the same push order as the group
 * acknowledgement.
 */
package com.sankuai.xm.base.proto.ack;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PIMAckMsgs extends PBaseAck {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6482187769064164765L);
    }

    @Override
    public byte[] marshall() {
        pushByte(this.deviceType);
        pushInt64(this.uid);
        pushInt64Array(this.msgIds);
        pushString16(this.mDeviceId);
        // Runs after the pushes so the returned bytes contain them.
        return super.marshall();
    }
}

/*
 * Encodes and decodes an acknowledgment carrying uid and stamp as two 64-bit values.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PDetectClientAck extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid = 0;
    public long stamp = 0;

    static {
        Paladin.record(-4298403580295287415L);
    }

    public PDetectClientAck() {
    }

    @Override
    public byte[] marshall() {
        setUri(196728);
        // uid goes before stamp, and unmarshall pops in the same order; swapping either side would
        // cross the two values.
        pushInt64(uid);
        pushInt64(stamp);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        uid = popInt64();
        stamp = popInt64();
    }
}

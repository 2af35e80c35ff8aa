/*
 * Decodes an incoming kickoff packet: after the parent unmarshall it pops a 64-bit uid, then appid
 * and reason as 16-bit values, in that order.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PKickoff extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid = 0;
    public short appid = 0;
    public short reason = 0;

    static {
        Paladin.record(8524368704734748496L);
    }

    public PKickoff() {
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        uid = popInt64();
        appid = popShort();
        reason = popShort();
    }
}

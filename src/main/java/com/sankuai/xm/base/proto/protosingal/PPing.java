/*
 * Carries a ping as uid then lstamp, both 64-bit: marshall sets the URI and pushes them, and
 * unmarshall pops them back in the same order after the parent unmarshall, so one class serves
 * both directions.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PPing extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid = 0;
    public long lstamp = 0;

    static {
        Paladin.record(-8544171531232507299L);
    }

    public PPing() {
    }

    @Override
    public byte[] marshall() {
        setUri(196723);
        pushInt64(uid);
        pushInt64(lstamp);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        uid = popInt64();
        lstamp = popInt64();
    }
}

/*
 * Builds and parses a detect packet carrying one 64-bit stamp: marshall sets the URI and pushes
 * the stamp before the parent builds the bytes, and unmarshall pops it after the parent
 * unmarshall.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PDetectClient extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long stamp = 0;

    static {
        Paladin.record(-4377631424438143676L);
    }

    public PDetectClient() {
    }

    @Override
    public byte[] marshall() {
        setUri(196727);
        pushInt64(stamp);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        stamp = popInt64();
    }
}

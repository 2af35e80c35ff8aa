/*
 * Decodes a timestamp reply holding two 64-bit values, lstamp first and sstamp second; both stay 0
 * if unmarshall is never called.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PQrySrvTimestampRes extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long lstamp = 0;
    public long sstamp = 0;

    static {
        Paladin.record(6421433864317680648L);
    }

    public PQrySrvTimestampRes() {
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        lstamp = popInt64();
        sstamp = popInt64();
    }
}

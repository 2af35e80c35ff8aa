/*
 * Serializes a server-timestamp query holding one 64-bit lstamp, pushed after the URI is set and
 * before the parent builds the bytes.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PQrySrvTimestamp extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long lstamp =0;

    static {
        Paladin.record(4156904897321975296L);
    }

    public PQrySrvTimestamp() {
    }

    @Override
    public byte[] marshall() {
        setUri(196725);
        pushInt64(lstamp);
        return super.marshall();
    }
}

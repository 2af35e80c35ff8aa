/*
 * Builds an acknowledgement packet whose body is a single int result code, on top of the
 * ProtoPacketV2 framing.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PTransDownAck extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2976343547889111666L);
    }

    public int resCode = 0;

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public int getResCode() {
        return resCode;
    }

    @Override
    public byte[] marshall() {
        // The URI and resCode are pushed before super.marshall, which returns the encoded bytes;
        // resCode stays 0 unless setResCode ran first.
        setUri(1966080029);
        pushInt(resCode);
        return super.marshall();
    }
}

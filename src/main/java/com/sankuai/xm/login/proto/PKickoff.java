/*
 * Decodes a long uid, then a short appid, then a short reason, once the parent has parsed the
 * input. There is no encoder, so this packet is only ever read. When PatchProxy has a replacement
 * registered, it handles the constructor or the decoder in place of the code shown.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PKickoff extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public short appid;
    public short reason;
    public long uid;

    public PKickoff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4716f754260effcda9343bde1a8ba37e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4716f754260effcda9343bde1a8ba37e", new Class[0], Void.TYPE);
        } else {
            this.uid = 0L;
            this.appid = (short) 0;
            this.reason = (short) 0;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "600765c49a2c67d3385a16e17b2d5ac8", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "600765c49a2c67d3385a16e17b2d5ac8", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.uid = popInt64();
        // appid and reason are both shorts, so swapping these two lines would silently exchange
        // their values.
        this.appid = popShort();
        this.reason = popShort();
    }
}

/*
 * Decodes a long uid and then a short appid once the parent has parsed the input. The constructor
 * sets nothing, so both fields hold 0 until unmarshall runs. When PatchProxy reports a
 * replacement, the decoder hands over the call and returns without popping.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLogoutRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public short appid;
    public long uid;

    public PLogoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "378ab29ab93c6797b8266e927f4dc0e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "378ab29ab93c6797b8266e927f4dc0e6", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "84d6e9e81cac784f368b831edc30d66f", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "84d6e9e81cac784f368b831edc30d66f", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        // uid is read before appid; reading the short first would take its value from the start of
        // the uid's bytes.
        this.uid = popInt64();
        this.appid = popShort();
    }
}

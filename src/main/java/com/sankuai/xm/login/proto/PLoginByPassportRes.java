/*
 * Decodes, once the parent has parsed the input, an int resCode, a long uid and three strings:
 * cookie, lastDeviceData and alToken, in that order. The layout matches PLoginByUidRes field for
 * field. The constructor sets each field to 0 or null unless a PatchProxy replacement runs
 * instead.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginByPassportRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String alToken;
    public String cookie;
    public String lastDeviceData;
    public int resCode;
    public long uid;

    public PLoginByPassportRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9163ec3531c73fb4947f300b9583de01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9163ec3531c73fb4947f300b9583de01", new Class[0], Void.TYPE);
        } else {
            this.resCode = 0;
            this.uid = 0L;
            this.cookie = null;
            this.lastDeviceData = null;
            this.alToken = null;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "4faeac00e90cff0ad48b81886cf206fc", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "4faeac00e90cff0ad48b81886cf206fc", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        // Each pop continues where the previous one stopped, so this order, resCode first, must
        // match the sender's.
        this.resCode = popInt();
        this.uid = popInt64();
        this.cookie = popString16();
        this.lastDeviceData = popString16();
        this.alToken = popString16();
    }
}

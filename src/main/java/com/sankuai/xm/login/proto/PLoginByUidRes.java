/*
 * Decodes, after the parent parses the input, an int resCode, a long uid and the strings cookie,
 * lastDeviceData and alToken. The layout is identical to PLoginByPassportRes. The constructor sets
 * each field to 0 or null unless a PatchProxy replacement runs instead.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginByUidRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String alToken;
    public String cookie;
    public String lastDeviceData;
    public int resCode;
    public long uid;

    public PLoginByUidRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5601ce606164d976c2dd1c540bb2096", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5601ce606164d976c2dd1c540bb2096", new Class[0], Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "b5f7bf262e32bf4f1361f97a06edda8f", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "b5f7bf262e32bf4f1361f97a06edda8f", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.resCode = popInt();
        this.uid = popInt64();
        // The three strings are popped one after another, so their order alone separates cookie
        // from lastDeviceData and alToken.
        this.cookie = popString16();
        this.lastDeviceData = popString16();
        this.alToken = popString16();
    }
}

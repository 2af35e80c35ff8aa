/*
 * Wraps caller-supplied bytes for upload. marshall sets the URI, then pushes svid as a short, uid
 * as an int64 and buf as a byte block, and ProtoPacket.marshall builds the result. Only
 * marshalling exists, so the class serves the sending side.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * All three fields are public and are read as they stand when marshall runs. The constructor
 * leaves svid and uid at 0 and buf null.
 */
public class PTransUp extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public byte[] buf;    // 用户上传的数据
    public long uid;      // 用户id
    public short svid;    // SubServiceId

    public PTransUp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31a9045a93c6d08c41b0ecd999d3a6a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31a9045a93c6d08c41b0ecd999d3a6a1", new Class[0], Void.TYPE);
            return;
        }
        this.svid = 0;
        this.uid = 0L;
        this.buf = null;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d50e9349f238d4099d5fae87f6634a3", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d50e9349f238d4099d5fae87f6634a3", new Class[0], byte[].class);
        }
        setUri(1966080004);
        pushShort(this.svid);
        pushInt64(this.uid);
        pushBytes(this.buf);
        return super.marshall();
    }
}

/*
 * Answers an info packet with a cts value and a single received flag. marshall() sets the uri and
 * writes the 64-bit cts, then the flag. unmarshall() hands the bytes to the base class and then
 * reads cts and the flag back in the same order. Unlike PDataSendSliceDataAck, it carries no
 * sequence numbers, only the one boolean.
 */
package com.sankuai.xm.base.proto.inner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDataSendSliceInfoAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long mCts;
    private boolean mReceived;

    public PDataSendSliceInfoAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "455dc4019c5b590b05d4e6088d36aea8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "455dc4019c5b590b05d4e6088d36aea8", new Class[0], Void.TYPE);
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mCts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        // Routed through PatchProxy. When a patch handles the call, mCts is set only if the patch
        // does so.
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "d8e2884e4ab8ea807ea17f5504642489", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "d8e2884e4ab8ea807ea17f5504642489", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mCts = cts;
        }
    }

    public boolean isReceived() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mReceived;
    }

    public void setReceived(boolean received) {
        this.mReceived = received;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1ffc47b97ef832acf6f07b419aca095", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1ffc47b97ef832acf6f07b419aca095", new Class[0], byte[].class);
        }
        setUri(72155150);
        pushInt64(this.mCts);
        // The boolean is pushed after cts, and popBool in unmarshall() reads it from that same
        // position.
        pushBool(this.mReceived);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "af31b2289eaaf78e7ffb865354e9f8c9", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "af31b2289eaaf78e7ffb865354e9f8c9", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the bytes first. cts and the flag then follow in push order, so
        // reordering either side alone would misalign the fields.
        super.unmarshall(bytes);
        this.mCts = popInt64();
        this.mReceived = popBool();
    }
}

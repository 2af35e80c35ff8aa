/*
 * Decodes an int ip followed by a short port from either a byte array or a ByteBuffer; there is no
 * encoder. Each decoder first asks PatchProxy whether a replacement is registered and, if so,
 * hands the call over and returns without touching the fields. Otherwise ProtoPacket takes the
 * input first, and then the two values are popped in wire order.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PAddr extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int ip;
    public short port;

    public PAddr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3e72b14d8cdd495bdeabeda8399a629", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3e72b14d8cdd495bdeabeda8399a629", new Class[0], Void.TYPE);
        }
    }

    /**
     * The byte-array form wraps bs in a ByteBuffer and passes it straight to the parent decoder.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "031a7df116632d6f8697b39263df9b3d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "031a7df116632d6f8697b39263df9b3d", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Calling super rather than this.unmarshall(ByteBuffer) keeps ip and port from being
        // popped twice, because the ByteBuffer override below pops them itself.
        super.unmarshall(ByteBuffer.wrap(bs));
        // ip must be popped before port; swapping the two lines would read the values from the
        // wrong positions.
        this.ip = popInt();
        this.port = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(ByteBuffer buffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "3e185c78d33a77268bcb67465511b2d0", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "3e185c78d33a77268bcb67465511b2d0", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        super.unmarshall(buffer);
        this.ip = popInt();
        this.port = popShort();
    }
}

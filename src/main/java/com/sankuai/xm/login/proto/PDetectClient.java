/*
 * Carries a single long stamp in both directions. marshall tags the packet with URI 196621 and
 * writes the stamp, and unmarshall reads it back after the parent has parsed the input. Every
 * method defers to a registered PatchProxy replacement when one exists and then skips its own
 * body. PDetectClientAck uses the next URI, 196622.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDetectClient extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long stamp;

    public PDetectClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b395a4d26dbe68e85324632c1c6a8415", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b395a4d26dbe68e85324632c1c6a8415", new Class[0], Void.TYPE);
        } else {
            // This line runs only when the constructor is not patched. The value equals Java's
            // default for a long, so stamp still starts at 0 on the patched path.
            this.stamp = 0L;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e4e312ce0f5809ad116d286cc7e4808", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e4e312ce0f5809ad116d286cc7e4808", new Class[0], byte[].class);
        }
        // The URI is set before the stamp is pushed, and super.marshall() then returns the packet
        // bytes.
        setUri(196621);
        pushInt64(this.stamp);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "4c29309a65003320afc2f57c6f99f706", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "4c29309a65003320afc2f57c6f99f706", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        // This must follow super.unmarshall(bs) so that the parent has taken the input before the
        // stamp is popped.
        this.stamp = popInt64();
    }
}

/*
 * Carries a short rescode and a long id and converts them to and from bytes through the
 * ProtoPacket base. marshall tags the packet with URI 65549, pushes type then id and returns the
 * base's bytes. unmarshall reads the two fields back in the same order. The constructor, setId,
 * marshall and unmarshall first ask PatchProxy whether to run a replacement instead of their own
 * body.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDaemonStopNodeReq extends ProtoPacket {
    /**
     * Static hook passed to every PatchProxy check in this class; those checks decide from it
     * whether a method's own body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public int type;

    public PDaemonStopNodeReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8628356c153263d0b53021c568abc15a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8628356c153263d0b53021c568abc15a", new Class[0], Void.TYPE);
        }
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.id;
    }

    public void setId(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the check succeeds, the dispatched call stands in for the assignment, so id is
        // stored only on the else path.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "cf4f904a6b390c26ab65da75c2d2c589", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "cf4f904a6b390c26ab65da75c2d2c589", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf513246d93d12ccdec89b56a79dea65", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf513246d93d12ccdec89b56a79dea65", new Class[0], byte[].class);
        }
        // The pushes must come before super.marshall(), which returns the packet bytes; the
        // int-then-long order is the layout unmarshall expects.
        setUri(65549);
        pushInt(this.type);
        pushInt64(this.id);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "9c99088a70eff649b0c84d98fe9627f2", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "9c99088a70eff649b0c84d98fe9627f2", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base parsing runs first, then type and id are popped in the order marshall pushed them,
        // so changing one side alone would misread both fields.
        super.unmarshall(bs);
        this.type = popInt();
        this.id = popInt64();
    }
}

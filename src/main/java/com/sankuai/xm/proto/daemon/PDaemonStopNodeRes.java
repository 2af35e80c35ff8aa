/*
 * Carries a short rescode and a long id and converts them to and from bytes through the
 * ProtoPacket base. marshall tags the packet with URI 65550, pushes rescode then id and returns
 * the base's bytes. unmarshall pops them back in that order. The constructor, setId, marshall and
 * unmarshall first ask PatchProxy whether a replacement should run instead of their body.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDaemonStopNodeRes extends ProtoPacket {
    /**
     * Static hook shared by the PatchProxy checks below; it decides whether each checked method's
     * own body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public short rescode;

    public PDaemonStopNodeRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41f38da6a9911cd5cb3b5ec42a7fd78d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41f38da6a9911cd5cb3b5ec42a7fd78d", new Class[0], Void.TYPE);
        }
    }

    public short getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.rescode;
    }

    public void setRescode(short rescode) {
        this.rescode = rescode;
    }

    public long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.id;
    }

    public void setId(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        // If the check succeeds, the dispatched call runs in place of the assignment and id is
        // left unchanged here.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "e9b977bd539b98a0d49ff46c5f0d7a76", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "e9b977bd539b98a0d49ff46c5f0d7a76", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cba1f4fc1b6b44c90ce2d6101f76d4a1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cba1f4fc1b6b44c90ce2d6101f76d4a1", new Class[0], byte[].class);
        }
        // rescode is written with pushShort, 16 bits, so its read must stay popShort; the pushes
        // precede super.marshall(), which builds the returned bytes.
        setUri(65550);
        pushShort(this.rescode);
        pushInt64(this.id);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "65d9436be5b8648680c68f2cb3b1a8c4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "65d9436be5b8648680c68f2cb3b1a8c4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The pop order, short rescode then 64-bit id, mirrors marshall; popping id first would
        // read the wrong bytes for both fields.
        super.unmarshall(bs);
        this.rescode = popShort();
        this.id = popInt64();
    }
}

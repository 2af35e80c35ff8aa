/*
 * Packs a notice made of two 64-bit ids, an int type, a string payload and a 64-bit cts value into
 * a protocol packet, and reads it back. No accessors are declared, so within this class the fields
 * are assigned only by unmarshall. A marshall call on a new instance therefore sends zeros and a
 * null data. The wire order is toUid, crId, type, data, cts in both marshall and unmarshall. As in
 * the other packets, the constructor, marshall, unmarshall and toString first give PatchProxy the
 * chance to take the call.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PCRNotice extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The declaration order of these fields does not match the wire order set by marshall.
     */
    private long cts;
    private long crId;
    private String data;
    private long toUid;
    private int type;

    public PCRNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d644cb7ded010e2bceb4e4a57dc88b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d644cb7ded010e2bceb4e4a57dc88b3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaf6f1b78c61cb7561f6759d18a5f8a2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaf6f1b78c61cb7561f6759d18a5f8a2", new Class[0], byte[].class);
        }
        // The URI goes first, then the five values; each push must line up with the pop at the
        // same position in unmarshall.
        setUri(27525220);
        pushInt64(this.toUid);
        pushInt64(this.crId);
        pushInt(this.type);
        pushString16(this.data);
        pushInt64(this.cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "e7b3aa9461c0bbd4a034a10a381d6df8", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "e7b3aa9461c0bbd4a034a10a381d6df8", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class consumes its part of the input first, then the fields are read in the
        // same order as marshall wrote them.
        super.unmarshall(in);
        this.toUid = popInt64();
        this.crId = popInt64();
        this.type = popInt();
        this.data = popString16();
        this.cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1aedd3a06283133259f146aba8c18c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1aedd3a06283133259f146aba8c18c", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PCRNotice{");
        sb.append("toUid=").append(this.toUid);
        sb.append(", crId=").append(this.crId);
        sb.append(", type=").append(this.type);
        // Unlike the type-only fields in PCRFaceInfo, data is printed without quotes; a null
        // prints as null.
        sb.append(", data=").append(this.data);
        sb.append(", cts=").append(this.cts);
        sb.append('}');
        return sb.toString();
    }
}

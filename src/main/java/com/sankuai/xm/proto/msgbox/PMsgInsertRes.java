/*
 * Models the reply packet for a message insert, holding three long values: fromUid, msgId and cts.
 * marshall sets the packet URI and pushes the three values in the order fromUid, msgId, cts.
 * unmarshall passes the bytes to the base class and pops them back in that order, so both must
 * change together. Every method except the getters first checks PatchProxy.isSupport against the
 * static changeQuickRedirect and, when it returns true, uses accessDispatch in place of its own
 * body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertRes extends ProtoPacket {
    /**
     * One static value shared by every instance; each PatchProxy.isSupport call in this class
     * reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long cts;
    private long fromUid;
    private long msgId;

    public PMsgInsertRes() {
        // Dispatch here cannot stop the object from being created. The three fields start at zero
        // until they are set or unmarshalled.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "747ff440c14212e1b595f2eb44453ea7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "747ff440c14212e1b595f2eb44453ea7", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // Every setter in this class has this check. When it returns true, the early return means
        // the field is not assigned here.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "62107a5945f7d8cbc795c3eda0a56410", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "62107a5945f7d8cbc795c3eda0a56410", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "0e95d4ceab55082577c21e50ee9175f4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "0e95d4ceab55082577c21e50ee9175f4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "868ac8a6f279df274b1d8f88c117d76d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "868ac8a6f279df274b1d8f88c117d76d", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A dispatched result replaces the whole encoding, so setUri and the pushes are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0edbb310c69111f90a6c889bde595bc8", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0edbb310c69111f90a6c889bde595bc8", new Class[0], byte[].class);
        }
        // The three int64 values follow the URI in the order fromUid, msgId, cts. Since all three
        // share one type, swapping any two gives no error but reads back the wrong ids or cts.
        setUri(13238274);
        pushInt64(this.fromUid);
        pushInt64(this.msgId);
        pushInt64(this.cts);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "30b70e89eacddaaad77542008a146f8e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "30b70e89eacddaaad77542008a146f8e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class reads the bytes first. The three pops then mirror marshall, so a packet
        // written by marshall comes back with the same fromUid, msgId and cts.
        super.unmarshall(data);
        this.fromUid = popInt64();
        this.msgId = popInt64();
        this.cts = popInt64();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e15e6d7d60575fea1172b5d98748d152", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e15e6d7d60575fea1172b5d98748d152", new Class[0], String.class);
        }
        // With fromUid 7, msgId 42 and cts 1000, this builds "PMsgInsertRes{fromUid=7, msgId=42,
        // cts=1000}".
        StringBuilder sb = new StringBuilder("PMsgInsertRes{");
        sb.append("fromUid=").append(this.fromUid);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", cts=").append(this.cts);
        sb.append('}');
        return sb.toString();
    }
}

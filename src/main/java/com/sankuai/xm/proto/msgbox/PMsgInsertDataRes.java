/*
 * Holds the outcome of a message insert (message id, receiving uid and creation time) and converts
 * it to and from the ProtoPacket wire form. marshall stamps the packet URI and pushes the three
 * longs as messageId, toUid, cts. unmarshall hands the data to ProtoPacket and then pops the same
 * three values in the same order, so the two methods must change together. Every method except the
 * getters first asks PatchProxy whether a redirect is registered in changeQuickRedirect, and if so
 * runs that instead of its own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertDataRes extends ProtoPacket {
    /**
     * Static and shared by all instances; every PatchProxy check in this class passes it in to
     * decide whether the current call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long messageId; //消息号
    private long cts; //创建时间
    private long toUid; //接收方uid

    public PMsgInsertDataRes() {
        // With no redirect the constructor does nothing, so all three fields start at zero until
        // set or decoded.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35360b27e20adae089139afb84560414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35360b27e20adae089139afb84560414", new Class[0], Void.TYPE);
        }
    }

    public long getMessageId() {
        Exist.b(Exist.a() ? 1 : 0);
        return messageId;
    }

    public void setMessageId(long messageId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy takes the call, the early return skips the assignment, so this body
        // never touches messageId on that path; setCts and setToUid follow the same rule.
        if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "938f5739e91f230be54f544a223159e4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "938f5739e91f230be54f544a223159e4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.messageId = messageId;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "5ae0c8675122c3639ca3951c325da935", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "5ae0c8675122c3639ca3951c325da935", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "ca18a2b689791a8d0377d01e00c7c09c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "ca18a2b689791a8d0377d01e00c7c09c", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b269b471b07608925beeea6b19e5ee49", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b269b471b07608925beeea6b19e5ee49", new Class[0], byte[].class);
        }
        // The URI is stamped on every call, before any field is pushed.
        setUri(13238323);
        // Wire order is messageId, toUid, cts, which is not declaration order. All three are
        // longs, so swapping any two pushes without changing unmarshall would exchange those
        // values on decode.
        pushInt64(messageId);
        pushInt64(toUid);
        pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c283d7ee533616fc598cb43f62025e35", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c283d7ee533616fc598cb43f62025e35", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class receives the data first; the pops that follow must mirror the push order
        // in marshall exactly.
        super.unmarshall(data);
        messageId = popInt64();
        toUid = popInt64();
        cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27ae7e58ded67fb348abe5b08f2176e2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27ae7e58ded67fb348abe5b08f2176e2", new Class[0], String.class);
        }
        // For messageId 7, toUid 42 and cts 1000 this returns PMsgInsertDataRes{messageId=7,
        // toUid=42, cts=1000}.
        return "PMsgInsertDataRes{messageId=" + this.messageId + ", toUid=" + this.toUid + ", cts=" + cts + '}';
    }
}

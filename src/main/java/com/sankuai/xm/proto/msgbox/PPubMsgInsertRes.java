/*
 * Carries a sender id, a message id and a server timestamp, and converts them to and from
 * ProtoPacket's byte form. marshall sets the URI and pushes the three longs in the order fromUid,
 * msgId, cts, and unmarshall gives the payload to the base class and pops them in that same order.
 * Unlike PPubMsgOfflineReq, the constructor sets no URI, so this class sets its URI only inside
 * marshall. Every setter and override consults PatchProxy first and runs a registered patch
 * instead of its own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubMsgInsertRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 发送者
     */
    private long fromUid;
    /**
     * 消息id
     */
    private long msgId;
    /**
     * 服务器端的消息时间戳
     */
    private long cts;

    public PPubMsgInsertRes() {
        // With a constructor patch registered, the dispatched body runs; otherwise all three
        // fields start at 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "386cf4f3a2cc2e50dd111f8140459a28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "386cf4f3a2cc2e50dd111f8140459a28", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch handles this setter, it receives the boxed value and the assignment below is
        // skipped; setMsgId and setCts follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "f8231be9fcb8d115d51954f22aa707cf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "f8231be9fcb8d115d51954f22aa707cf", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "62d91799ae59c00da0d7c3085e08eb43", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "62d91799ae59c00da0d7c3085e08eb43", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "4ccc43707f86407853939b304a168ae1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "4ccc43707f86407853939b304a168ae1", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // All three fields are primitives, so the text needs no null handling; an unpatched fresh
        // instance prints PPubMsgInsertRes{fromUid=0, msgId=0, cts=0}.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbf5f3082ca62a84e3998509e75edbb1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbf5f3082ca62a84e3998509e75edbb1", new Class[0], String.class) : "PPubMsgInsertRes{" + "fromUid=" + fromUid + ", msgId=" + msgId + ", cts=" + cts + '}';
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dae85a11d8a7b763c2a77b1f04d67704", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dae85a11d8a7b763c2a77b1f04d67704", new Class[0], byte[].class);
        }
        // The URI is set each time marshall runs, right before the pushes. msgId is a single long
        // here, whereas PPubMsgInsertBatchRes pushes an array of ids with pushInt64Array.
        setUri(13238292);
        pushInt64(fromUid);
        pushInt64(msgId);
        pushInt64(cts);
        // Returns the bytes that super.marshall() assembles from the URI and the pushed values.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "e2f8523625b1d05eb8372cb26eabca22", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "e2f8523625b1d05eb8372cb26eabca22", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the payload first. The three popInt64 calls must stay in marshall's
        // order: all three fields share one type, so a swap would go unnoticed, for example msgId
        // receiving the timestamp.
        super.unmarshall(payload);
        this.fromUid = popInt64();
        this.msgId = popInt64();
        this.cts = popInt64();
    }
}

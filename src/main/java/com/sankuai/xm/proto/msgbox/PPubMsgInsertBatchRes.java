/*
 * Carries a sender id, an array of message ids, a server timestamp and a sequence number, and
 * converts them to and from ProtoPacket's byte form. marshall sets the URI and pushes the four
 * fields in a fixed order. unmarshall gives the payload to the base class and pops the fields back
 * in that same order, so the two sequences must stay aligned. The constructor, two setters and
 * every override first ask PatchProxy whether a patch is registered, and run it instead of their
 * own body if one is.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubMsgInsertBatchRes extends ProtoPacket {
    /**
     * Static redirect handle passed to every PatchProxy check in this class, so one assignment
     * affects all instances and all patched methods at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 发送者
     */
    private long fromUid;
    /**
     * 消息id
     */
    private long[] msgIds;
    /**
     * 服务器端的消息时间戳
     */
    private long cts;
    /**
     * 序列号
     */
    private int seq;

    public PPubMsgInsertBatchRes() {
        // When PatchProxy reports a constructor patch, the dispatched body runs; otherwise all
        // fields keep their defaults, which leaves msgIds null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5d61aa39db4db3d7b70b0acaf0e434b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5d61aa39db4db3d7b70b0acaf0e434b", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch is registered, the dispatched code receives the value boxed as a Long and the
        // field is not assigned; setMsgIds and setSeq have no such check and always assign.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "64a211fa2ed51041010f280422948aed", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "64a211fa2ed51041010f280422948aed", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long[] getMsgIds() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the stored array itself, so changes made through the returned reference show up
        // in the next marshall.
        return msgIds;
    }

    public void setMsgIds(long[] msgIds) {
        // Keeps the caller's array reference without copying; it may be null, for example before
        // any unmarshall.
        this.msgIds = msgIds;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "bc3b947d45736ccaee319b8e4f060fad", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "bc3b947d45736ccaee319b8e4f060fad", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public int getSeq() {
        Exist.b(Exist.a() ? 1 : 0);
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2849cd612aafc85d1f6cab3bca235cb", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2849cd612aafc85d1f6cab3bca235cb", new Class[0], byte[].class);
        }
        // The URI is set before the fields are pushed. unmarshall pops fromUid, msgIds, cts and
        // seq in exactly this order, so a new field has to be added at the same position in both
        // methods.
        setUri(13238294);
        pushInt64(fromUid);
        pushInt64Array(msgIds);
        pushInt64(cts);
        pushInt(seq);
        // super.marshall() builds and returns the byte array from the URI and the values pushed
        // above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "5c3f20a29254a789ae2892a46c024c70", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "5c3f20a29254a789ae2892a46c024c70", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the payload first; swapping any two of the following pops would
        // give each value to the wrong field and shift every later read.
        super.unmarshall(payload);
        this.fromUid = popInt64();
        // msgIds is replaced by the array popInt64Array returns, not filled in place.
        this.msgIds = popInt64Array();
        this.cts = popInt64();
        this.seq = popInt();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Arrays.toString prints the ids as, for example, [5, 9], or prints null when msgIds is
        // unset, so an empty packet prints without throwing.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8e6f9fc486cab062e76edbe5197a020", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8e6f9fc486cab062e76edbe5197a020", new Class[0], String.class) : "PPubMsgInsertBatchRes{" + "fromUid=" + fromUid + ", msgIds=" + Arrays.toString(msgIds) + ", cts=" + cts + ", seq=" + seq + '}';
    }
}

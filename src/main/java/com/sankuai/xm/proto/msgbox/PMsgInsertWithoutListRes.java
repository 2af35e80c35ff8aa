/*
 * Carries the reply to a message insert: fromUid, msgId and cts, all longs, serialized to and from
 * a byte payload through ProtoPacket push and pop calls. marshall sets this reply's URI and pushes
 * the three values. unmarshall gives the payload to the base class and then pops the values back
 * in the same order. The constructor, every setter, marshall, unmarshall and toString first ask
 * PatchProxy whether a registered replacement should run instead.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PMsgInsertWithoutListRes extends ProtoPacket {
    /**
     * Passed to PatchProxy.isSupport in each guarded method to decide whether a replacement body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid;
    private long msgId;
    private long cts;

    public PMsgInsertWithoutListRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d556097852c224c1396a8e0cb235f8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d556097852c224c1396a8e0cb235f8d", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6720673e42a54feb064dd305ebd305bb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6720673e42a54feb064dd305ebd305bb", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getMsgId() {
        return this.msgId;
    }

    /**
     * As with the other setters, the assignment is skipped when a replacement handles the call,
     * leaving msgId at its previous value.
     */
    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "dbce1e9c95f2730b8f30b41d1fbb895e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "dbce1e9c95f2730b8f30b41d1fbb895e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getCts() {
        return this.cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "5df5034a219d09eaf800c2996f228eff", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "5df5034a219d09eaf800c2996f228eff", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6aac058b1aec2309235a76efb7bdf58", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6aac058b1aec2309235a76efb7bdf58", new Class[0], byte[].class);
        }
        // Sets this reply's URI and then pushes fromUid, msgId and cts. This order is the wire
        // layout and must match unmarshall.
        this.setUri(13238290);
        this.pushInt64(fromUid);
        this.pushInt64(msgId);
        this.pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "f38578a516efcdde9e0584feb0c7390c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "f38578a516efcdde9e0584feb0c7390c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Pops run in marshall's push order. All three fields are longs read the same way, so
        // swapping two of these lines would raise no error but would silently exchange their
        // values.
        super.unmarshall(payload);
        this.fromUid = this.popInt64();
        this.msgId = this.popInt64();
        this.cts = this.popInt64();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd8ebe4f380db8d60b3b67551a92876a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd8ebe4f380db8d60b3b67551a92876a", new Class[0], String.class);
        }
        // Prints the three longs in field order, for example PMsgInsertWithoutListRes{fromUid=5,
        // msgId=9, cts=100}.
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgInsertWithoutListRes{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }

}

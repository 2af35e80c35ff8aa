/*
 * Carries the reply to a message insert: three long values, fromUid, msgId and cts, written under
 * URI_KF_KEFU_MSG_INSERT_RES by marshall and read back by unmarshall in the same order. The
 * constructor, the three setters, marshall, unmarshall and toString first let PatchProxy route the
 * call to a patch held in changeQuickRedirect, and otherwise just assign or encode the fields.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PKFKeFuMsgInsertRes extends ProtoPacket {
    /**
     * Static hook checked at the top of the constructor, the setters, marshall, unmarshall and
     * toString; the getters read fields directly with no check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long fromUid;        // 用户本人id
    private long msgId;            // 消息id
    private long cts;            // 入库时间

    public PKFKeFuMsgInsertRes() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75dbfc952fc4afaf01f305d3eb26eb2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75dbfc952fc4afaf01f305d3eb26eb2f", new Class[0], Void.TYPE);
            return;
        }
    }

    public long getFromUid() {
        return fromUid;
    }

    /**
     * Boxes the argument for PatchProxy the same way as the request's long setters; without a
     * patch the value is simply stored.
     */
    public void setFromUid(long fromUid) {

        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "a7b984433df6efb60a83617641c379ec", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "a7b984433df6efb60a83617641c379ec", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {

        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "766f30cef9f5c206dbe5b2fdb52e5805", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "766f30cef9f5c206dbe5b2fdb52e5805", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {

        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "c7d0dd8e38ccc6aa1dc4be3c0eaf8086", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "c7d0dd8e38ccc6aa1dc4be3c0eaf8086", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    @Override
    public byte[] marshall() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e440d9265e459ad6ecd790b56c93815e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e440d9265e459ad6ecd790b56c93815e", new Class[0], byte[].class);
        }
        // Field order here is fromUid, msgId, cts, unlike the request, which starts with msgId;
        // code that reads or writes this reply must follow this class's order, not the request's.
        setUri(MsgboxUris.URI_KF_KEFU_MSG_INSERT_RES);
        pushInt64(fromUid);
        pushInt64(msgId);
        pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "523947260035ec1666456b2b93fd348f", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "523947260035ec1666456b2b93fd348f", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // After the base class has taken the bytes, the three popInt64 calls read the fields back
        // in the push order of marshall: fromUid, then msgId, then cts.
        super.unmarshall(data);
        fromUid = popInt64();
        msgId = popInt64();
        cts = popInt64();
    }

    @Override
    public String toString() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02e7f3b5eb663edcc52b20aa29914626", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02e7f3b5eb663edcc52b20aa29914626", new Class[0], String.class);
        }
        // Prints the three fields in wire order, e.g. PKFKeFuMsgInsertRes{fromUid=1, msgId=2,
        // cts=3}.
        final StringBuilder sb = new StringBuilder();
        sb.append("PKFKeFuMsgInsertRes{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }
}

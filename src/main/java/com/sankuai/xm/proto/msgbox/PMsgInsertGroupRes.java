/*
 * Holds a reply to a group-message insert: the sender id, a message id and a cts, all as 64-bit
 * values. marshall() stamps the packet URI, pushes the three values in the order fromUid, msgId,
 * cts and returns the bytes built by ProtoPacket. unmarshall() loads the bytes and pops the values
 * back in that same order. The constructor, all three setters, both codec methods and toString
 * each ask PatchProxy first and fall through to their own body only when no replacement is
 * registered.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertGroupRes extends ProtoPacket {
    /**
     * One static hook for the whole class. Each PatchProxy check below passes it to decide whether
     * a patched body runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long fromUid; // 发信人
    private long msgId; // 消息ID
    private long cts; // 消息cts

    public PMsgInsertGroupRes() {
        // Without a patch the three fields start at 0 and keep that value until a setter or
        // unmarshall changes them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "356dfd0b4a7b6c5f2a6a97966597e918",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "356dfd0b4a7b6c5f2a6a97966597e918",
                    new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    /**
     * Each setter here is patch-guarded, so when a patch is registered the plain assignment below
     * may never run.
     */
    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "b799d7eeea6c3db27cdb2cd4ed98011d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "b799d7eeea6c3db27cdb2cd4ed98011d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "3e61e8d56b1fda0ae34a83a1b2cb6e2b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "3e61e8d56b1fda0ae34a83a1b2cb6e2b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "9b0587ac3130ca2695f65c54ed3c5995", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "9b0587ac3130ca2695f65c54ed3c5995", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] marshall;
        // When a patch returns the bytes, the URI and the three pushes below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9be37859c4ee0490bc84efa904a36f38",
                4611686018427387904L, new Class[0], byte[].class)) {
            marshall = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9be37859c4ee0490bc84efa904a36f38", new Class[0], byte[].class);
        } else {
            // The URI is set before the fields so the encoded reply carries this packet type each
            // time it is marshalled.
            setUri(13238276);
            // Three 8-byte-wide pushes in the order fromUid, msgId, cts. unmarshall reads them in
            // this order, so swapping two here without swapping them there would silently exchange
            // their values, since all three share one type.
            pushInt64(this.fromUid);
            pushInt64(this.msgId);
            pushInt64(this.cts);
            marshall = super.marshall();
        }
        return marshall;
    }

    @Override
    public void unmarshall(byte[] contents) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall returns early, leaving the fields untouched by contents.
        if (PatchProxy.isSupport(new Object[]{contents}, this, changeQuickRedirect, false, "f69baae52b5a21f8a80e1ec875adbb93",
                4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contents}, this, changeQuickRedirect, false, "f69baae52b5a21f8a80e1ec875adbb93",
                    new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The buffer has to be loaded from contents before the pops, or they would not read these
        // bytes.
        super.unmarshall(contents);
        // The order must equal the marshall pushes. A mismatch does not show up as a type error,
        // because each value is popped as an int64.
        this.fromUid = popInt64();
        this.msgId = popInt64();
        this.cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18c8d4b89665f1af2a1eb621c1d2c8a0",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18c8d4b89665f1af2a1eb621c1d2c8a0",
                    new Class[0], String.class);
        }
        // With only numeric fields there are no arrays to expand. For example, fromUid 5, msgId 9
        // and cts 0 print as PMsgInsertGroupRes{fromUid=5, msgId=9, cts=0}.
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgInsertGroupRes{");
        sb.append("fromUid=").append(this.fromUid);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", cts=").append(this.cts);
        sb.append('}');
        return sb.toString();
    }
}

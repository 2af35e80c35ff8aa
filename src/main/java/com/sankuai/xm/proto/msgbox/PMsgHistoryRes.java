/*
 * Defines the response packet for a message-box history query: it carries a uid, an array of raw
 * message byte arrays, a next value, a result code and a request id. marshall() tags the packet
 * with its URI and pushes these five values in order. unmarshall() pops them back in the same
 * order after ProtoPacket has taken the input bytes. The long setters and the encode and decode
 * paths first check PatchProxy through the shared static changeQuickRedirect.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * 消息盒子历史消息检索响应
 *
 */
public class PMsgHistoryRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    /**
     * Holds one inner byte array per message; the whole two-level array is written and read as a
     * single unit by pushBytesArray and popBytesArray.
     */
    private byte[][] msgs;
    private int next;
    private int rescode;
    private long requestId;

    public PMsgHistoryRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8384b06b7c08f8f7936cc7706100facf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8384b06b7c08f8f7936cc7706100facf", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "97bb5c4ebc7d1211a85dc4a24ad9d5a2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "97bb5c4ebc7d1211a85dc4a24ad9d5a2", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte[][] getMsgs() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgs;
    }

    /**
     * Stores the caller's array reference without copying, so later edits to that array show up in
     * getMsgs and in the next marshall.
     */
    public void setMsgs(byte[][] msgs) {
        this.msgs = msgs;
    }

    public int getNext() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public long getRequestId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.requestId;
    }

    public void setRequestId(long requestId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "95f73a54ba2c37f79660449fad8ba1f7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "95f73a54ba2c37f79660449fad8ba1f7", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestId = requestId;
        }
    }

    /**
     * Uses URI 13238283, one more than the request's 13238282, and pushes uid, msgs, next, rescode
     * and requestId in that order.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65cb9f77df740f13bed8a34ddf0e82ef", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65cb9f77df740f13bed8a34ddf0e82ef", new Class[0], byte[].class);
        }
        setUri(13238283);
        pushInt64(this.uid);
        pushBytesArray(this.msgs);
        pushInt(this.next);
        pushInt(this.rescode);
        pushInt64(this.requestId);
        return super.marshall();
    }

    /**
     * msgs is variable-length, so next, rescode and requestId decode correctly only when
     * popBytesArray consumes exactly what pushBytesArray wrote.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "e314d2b3a53ef2bfc3596768f3730c09", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "e314d2b3a53ef2bfc3596768f3730c09", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.uid = popInt64();
        this.msgs = popBytesArray();
        this.next = popInt();
        this.rescode = popInt();
        this.requestId = popInt64();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e01ee59561fe958494e67549f4f1b3a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e01ee59561fe958494e67549f4f1b3a", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgHistoryRes{");
        sb.append("uid=").append(this.uid);
        // Arrays.toString on a byte[][] prints each inner array with its default identity string,
        // such as "[B@1b6d3586", rather than its contents; a null msgs prints "null".
        sb.append(", msgs=").append(Arrays.toString(this.msgs));
        sb.append(", next=").append(this.next);
        sb.append(", rescode=").append(this.rescode);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}

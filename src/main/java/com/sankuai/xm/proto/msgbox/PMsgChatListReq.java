/*
 * Holds one request for a page of the chat list, selected by timestamp, offset and page size. It
 * converts that request to and from bytes with the ProtoPacket helpers. After the setters fill the
 * fields, marshall() sets the uri and pushes the fields in a fixed wire order, then lets the base
 * class return the bytes. unmarshall() gives the data to the base class and pops the fields back
 * in that same order. The constructor, marshall(), unmarshall(), toString() and the uid, timestamp
 * and requestId setters each consult PatchProxy on changeQuickRedirect first and run a registered
 * replacement in place of their body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgChatListReq extends ProtoPacket {
    /**
     * Static and shared by all instances; each patch check in this class hands it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;// 用户账号
    private long timestamp;// 更早时间
    /**
     * Sent as one byte just as set; no check limits it to the two orderings.
     */
    private byte order;// : ASC DESC
    /**
     * setOffset does no range check; a negative offset is marshalled unchanged.
     */
    private int offset;// 偏移量
    /**
     * No bounds check either, so zero or negative page sizes go out as set.
     */
    private int limit;// 页面大小
    private short svid;
    private byte deviceType;
    private long requestId;

    public PMsgChatListReq() {
        // With a replacement registered, that version runs and this constructor returns before the
        // uri is set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "223c1066e613801ca2184ed621b27495", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "223c1066e613801ca2184ed621b27495", new Class[0], Void.TYPE);
            return;
        }
        // The same constant is passed to setUri in marshall(); the two must change together, or a
        // newly built request and a marshalled one differ in uri.
        setUriOnly(13238284);
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid2)}, this, changeQuickRedirect, false, "6af49e704e2d873db0b7bc4043b18805", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid2)}, this, changeQuickRedirect, false, "6af49e704e2d873db0b7bc4043b18805", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid2;
    }

    public long getTimestamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.timestamp;
    }

    public void setTimestamp(long timestamp2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp2)}, this, changeQuickRedirect, false, "45f7842320fd0a374cbfe839d9c6b858", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp2)}, this, changeQuickRedirect, false, "45f7842320fd0a374cbfe839d9c6b858", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.timestamp = timestamp2;
    }

    public byte getOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.order;
    }

    /**
     * Unlike setUid and setTimestamp, this setter has no patch check and always stores the byte
     * directly.
     */
    public void setOrder(byte order2) {
        this.order = order2;
    }

    public int getOffset() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.offset;
    }

    public void setOffset(int offset2) {
        this.offset = offset2;
    }

    public int getLimit() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.limit;
    }

    public void setLimit(int limit2) {
        this.limit = limit2;
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.svid;
    }

    public void setSvid(short svid2) {
        this.svid = svid2;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType2) {
        this.deviceType = deviceType2;
    }

    public long getRequestId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.requestId;
    }

    public void setRequestId(long requestId2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(requestId2)}, this, changeQuickRedirect, false, "ebcf7960fd86e74482b0b11fc58e413f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId2)}, this, changeQuickRedirect, false, "ebcf7960fd86e74482b0b11fc58e413f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId2;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e56d7215b82fff9ff85b23fe88f24e81", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e56d7215b82fff9ff85b23fe88f24e81", new Class[0], byte[].class);
        }
        setUri(13238284);
        pushInt64(this.uid);
        pushInt64(this.timestamp);
        // svid precedes order on the wire although it is declared after it; unmarshall() and
        // toString() use the same sequence.
        pushShort(this.svid);
        pushByte(this.order);
        // offset is written just before limit; both are int pushes, so swapping them on one side
        // only would silently exchange their values.
        pushInt(this.offset);
        pushInt(this.limit);
        pushByte(this.deviceType);
        pushInt64(this.requestId);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "413a5d426bc53d5623292a0a7dde6e3c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "413a5d426bc53d5623292a0a7dde6e3c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base unmarshall receives the data before any field is popped.
        super.unmarshall(data);
        // Every pop matches one push in marshall(), in order; a field added, removed or moved on
        // only one side would misalign everything read after it.
        this.uid = popInt64();
        this.timestamp = popInt64();
        this.svid = popShort();
        this.order = popByte();
        this.offset = popInt();
        this.limit = popInt();
        this.deviceType = popByte();
        this.requestId = popInt64();
    }

    @Override // java.lang.Object
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8814d6e79a2f214cce0ceeed60e6b064", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8814d6e79a2f214cce0ceeed60e6b064", new Class[0], String.class);
        }
        // The fields are printed in wire order, with svid before order and offset before limit.
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgChatListReq{");
        sb.append("uid=").append(this.uid);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(", svid=").append(this.svid);
        sb.append(", order=").append(this.order);
        sb.append(", offset=").append(this.offset);
        sb.append(", limit=").append(this.limit);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}

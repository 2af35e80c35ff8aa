/*
 * Holds one request for a page of chat history that starts from a timestamp rather than a message
 * id. It converts that request to and from bytes with the ProtoPacket helpers. Callers set the
 * fields, and marshall() writes the uri and then every field in a fixed wire order before the base
 * class builds the bytes. unmarshall() lets the base class take the data first and then pops the
 * fields back in that exact order. The constructor, marshall(), unmarshall(), toString() and the
 * uid, timestamp and requestId setters each check PatchProxy against changeQuickRedirect first and
 * hand the call to a registered replacement when there is one.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgChatHistoryByTimeReq extends ProtoPacket {
    /**
     * Static, so a single value serves all instances; every patch check here passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;// 用户账号
    private long timestamp;// 更早时间
    /**
     * Stored and sent as one raw byte; no value is rejected.
     */
    private byte order;// ASC DESC
    /**
     * Not validated by setLimit; a zero or negative page size is sent as given.
     */
    private int limit;// 页面大小
    private short svid;
    private UserParam[] users;// 对话
    private byte deviceType;
    private long requestId;

    public PMsgChatHistoryByTimeReq() {
        // If a replacement is registered it runs instead, and this constructor returns without
        // calling setUriOnly.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f7430c47814c5874c3dfb3d8b8279ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f7430c47814c5874c3dfb3d8b8279ab", new Class[0], Void.TYPE);
            return;
        }
        // This constant must match the one marshall() gives setUri, or a newly built request and a
        // marshalled one would carry different uris.
        setUriOnly(13238302);
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid2)}, this, changeQuickRedirect, false, "190817d44d5c05ab74dc1560c748f6e4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid2)}, this, changeQuickRedirect, false, "190817d44d5c05ab74dc1560c748f6e4", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp2)}, this, changeQuickRedirect, false, "243b435f2f10e8d4495a48d302ec138b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp2)}, this, changeQuickRedirect, false, "243b435f2f10e8d4495a48d302ec138b", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.timestamp = timestamp2;
    }

    public byte getOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.order;
    }

    /**
     * No patch check, unlike setTimestamp; the byte is always assigned as is.
     */
    public void setOrder(byte order2) {
        this.order = order2;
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

    /**
     * Returns the stored array, not a copy, so element changes made through it are marshalled next
     * time.
     */
    public UserParam[] getUsers() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.users;
    }

    /**
     * The caller's array is kept by reference, so the caller's later changes to it show up in this
     * request.
     */
    public void setUsers(UserParam[] users2) {
        this.users = users2;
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
        if (PatchProxy.isSupport(new Object[]{new Long(requestId2)}, this, changeQuickRedirect, false, "9cb963a697116f9c9caff357c6914eda", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId2)}, this, changeQuickRedirect, false, "9cb963a697116f9c9caff357c6914eda", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId2;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cdbb61b25bab7c7fa1551eb87743100", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cdbb61b25bab7c7fa1551eb87743100", new Class[0], byte[].class);
        }
        setUri(13238302);
        pushInt64(this.uid);
        pushInt64(this.timestamp);
        // svid is written before order although it is declared after it; unmarshall() and
        // toString() keep this wire order.
        pushShort(this.svid);
        pushByte(this.order);
        pushInt(this.limit);
        // The conversation array goes between limit and deviceType and is read back at the same
        // place as UserParam entries.
        pushPacketArray(this.users);
        pushByte(this.deviceType);
        pushInt64(this.requestId);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "988a91c2fe28ed64e280e7fa0a20c11c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "988a91c2fe28ed64e280e7fa0a20c11c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class receives the data before the first pop.
        super.unmarshall(data);
        // The pops repeat the pushes of marshall() one for one; changing the order or the set of
        // fields on only one side misreads every later field.
        this.uid = popInt64();
        this.timestamp = popInt64();
        this.svid = popShort();
        this.order = popByte();
        this.limit = popInt();
        this.users = (UserParam[]) popPacketArray(UserParam.class);
        this.deviceType = popByte();
        this.requestId = popInt64();
    }

    @Override // java.lang.Object
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c35a2431ab9b30439260f88c96d78b4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c35a2431ab9b30439260f88c96d78b4", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgChatHistoryByTimeReq{");
        sb.append("uid=").append(this.uid);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(", svid=").append(this.svid);
        sb.append(", order=").append(this.order);
        sb.append(", limit=").append(this.limit);
        // Arrays.toString prints each element's own toString, or null if users was never set.
        sb.append(", users=").append(Arrays.toString(this.users));
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}

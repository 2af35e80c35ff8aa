/*
 * Holds one request for a page of chat history anchored on a message id, and turns it into bytes
 * and back through the ProtoPacket push and pop helpers. Callers fill the fields through the
 * setters. marshall() then stamps the request's uri and pushes every field in a fixed wire order
 * before the base class returns the bytes. unmarshall() hands the data to the base class and pops
 * the same fields back in that same order. The constructor, marshall(), unmarshall(), toString()
 * and the uid, msgId and requestId setters each first ask PatchProxy whether a replacement is
 * registered on changeQuickRedirect, and if so they run that replacement instead of their own
 * body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgChatHistoryByIdReq extends ProtoPacket {
    /**
     * Static, so one value is shared by every instance; each patch check in this class passes it
     * to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;// 用户账号
    private long msgId;// 当前消息id
    /**
     * Sent as a single byte exactly as set; nothing here checks it against the two orderings.
     */
    private byte order;// ASC DESC
    /**
     * setLimit does no range check, so zero or negative values are marshalled unchanged.
     */
    private int limit;// 页面大小
    private short svid;
    private UserParam[] users;// 对话
    private byte deviceType;
    private long requestId;

    public PMsgChatHistoryByIdReq() {
        // When a replacement is registered, it runs instead and this constructor returns before
        // setting the uri.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d85af9683dd7f82f4e186c93f23e5e8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d85af9683dd7f82f4e186c93f23e5e8b", new Class[0], Void.TYPE);
            return;
        }
        // This is the same constant that marshall() passes to setUri; changing one without the
        // other gives a newly built packet and a marshalled one different uris.
        setUriOnly(13238303);
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid2)}, this, changeQuickRedirect, false, "6d511abb7a204f8a8cb30639d91ceaec", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid2)}, this, changeQuickRedirect, false, "6d511abb7a204f8a8cb30639d91ceaec", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid2;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId2)}, this, changeQuickRedirect, false, "8ac89583d3fa03b6f8f0b0e5e9c0f409", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId2)}, this, changeQuickRedirect, false, "8ac89583d3fa03b6f8f0b0e5e9c0f409", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId2;
    }

    public byte getOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.order;
    }

    /**
     * Unlike setUid, there is no patch check here, so the value is always stored directly.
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
     * Returns the stored array itself, so replacing an element through it changes what the next
     * marshall() sends.
     */
    public UserParam[] getUsers() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.users;
    }

    /**
     * Keeps the caller's array reference, not a copy, so later edits by the caller also reach this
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
        if (PatchProxy.isSupport(new Object[]{new Long(requestId2)}, this, changeQuickRedirect, false, "f5991a8e5bf8e2b56ba31723ea5789c0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId2)}, this, changeQuickRedirect, false, "f5991a8e5bf8e2b56ba31723ea5789c0", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId2;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42639c35571517d7de0aaf8acacdf94f", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42639c35571517d7de0aaf8acacdf94f", new Class[0], byte[].class);
        }
        setUri(13238303);
        pushInt64(this.uid);
        pushInt64(this.msgId);
        // svid goes out ahead of order even though the fields are declared the other way round;
        // unmarshall() and toString() follow this wire order.
        pushShort(this.svid);
        pushByte(this.order);
        pushInt(this.limit);
        // The conversation array sits between limit and deviceType, and unmarshall() reads it back
        // as UserParam entries at the same position.
        pushPacketArray(this.users);
        pushByte(this.deviceType);
        pushInt64(this.requestId);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f415f70ad4917a995cfc7fb5a2581090", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f415f70ad4917a995cfc7fb5a2581090", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The raw data goes to the base unmarshall before any field is popped.
        super.unmarshall(data);
        // Each pop mirrors one push in marshall() in the same order; adding, dropping or moving a
        // field on only one side would shift every field read after it.
        this.uid = popInt64();
        this.msgId = popInt64();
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc771c8611667a3335a712c8b6a27e68", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc771c8611667a3335a712c8b6a27e68", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgChatHistoryByIdReq{");
        sb.append("uid=").append(this.uid);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", svid=").append(this.svid);
        sb.append(", order=").append(this.order);
        sb.append(", limit=").append(this.limit);
        // Arrays.toString lists each element through its own toString, or gives null while users
        // is unset.
        sb.append(", users=").append(Arrays.toString(this.users));
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}

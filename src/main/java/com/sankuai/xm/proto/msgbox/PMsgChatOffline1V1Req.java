/*
 * Builds and parses one request packet with URI 13238304. Callers fill eight fields through the
 * setters, then marshall() pushes them in a fixed order onto the ProtoPacket buffer, and
 * unmarshall() pops them back in that same order. The constructor and marshall both set the URI,
 * and toString prints the fields in wire order. PMsgChatOfflineGroupReq uses this exact layout and
 * differs only in its URI.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgChatOffline1V1Req extends ProtoPacket {
    /**
     * Shared by every instance. Each method that calls PatchProxy.isSupport passes this field.
     * When a redirect held here claims the call, PatchProxy.accessDispatch runs instead and the
     * local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private byte deviceType;
    private byte order;
    private int offset;
    private int limit;
    /**
     * Declared after limit but written second, straight after uid. The wire layout comes from the
     * push and pop order, not from the order of the fields.
     */
    private short svid;
    private long requestId;
    private byte reason;

    public PMsgChatOffline1V1Req() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b50423fcfa907aef23afa751dba07f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b50423fcfa907aef23afa751dba07f3", new Class[0], Void.TYPE);
        } else {
            // Runs only when no redirect claims the constructor. If the constructor is dispatched,
            // the URI is left for marshall to set.
            this.setUriOnly(13238304);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // A dispatched call returns early, so uid is assigned here only when no redirect handles
        // the call. setDeviceType and the other plain setters have no such check.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "636ae24f5bf3dd9ffc6dbe4a3893f1a7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "636ae24f5bf3dd9ffc6dbe4a3893f1a7", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        // Any byte is stored as given. No range is enforced here or in marshall.
        this.deviceType = deviceType;
    }

    public byte getOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.order;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public int getOffset() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public long getRequestId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.requestId;
    }

    public void setRequestId(long requestId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "825d8f197624a8892b82527de07a5d4f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "825d8f197624a8892b82527de07a5d4f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId;
    }

    public byte getReason() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.reason;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "165612b84674f4cd1bd581950b6f7dfd", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "165612b84674f4cd1bd581950b6f7dfd", new Class[0], byte[].class);
        }
        // Sets the URI again, so whenever this body runs the packet carries 13238304, even if the
        // constructor body was dispatched.
        this.setUri(13238304);
        // The push order fixes the layout: uid, svid, deviceType, order, offset, limit, requestId,
        // reason. Their Java widths total 8+2+1+1+4+4+8+1 = 29 bytes. unmarshall must pop in the
        // same order and types, so add or move a field in both places together.
        this.pushInt64(this.uid);
        this.pushShort(this.svid);
        this.pushByte(this.deviceType);
        this.pushByte(this.order);
        this.pushInt(this.offset);
        this.pushInt(this.limit);
        this.pushInt64(this.requestId);
        this.pushByte(this.reason);
        // Hands off to ProtoPacket.marshall for the returned bytes, once all eight fields have
        // been pushed.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8f5ee9562602eea7c4518e4dd53ed399", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8f5ee9562602eea7c4518e4dd53ed399", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Must run before the pops, which read what the superclass loaded from data.
        super.unmarshall(data);
        // The pops mirror marshall exactly. Reading svid after deviceType, for example, would
        // misalign offset, limit, requestId and reason.
        this.uid = this.popInt64();
        this.svid = this.popShort();
        this.deviceType = this.popByte();
        this.order = this.popByte();
        this.offset = this.popInt();
        this.limit = this.popInt();
        this.requestId = this.popInt64();
        this.reason = this.popByte();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "570990e4d2128c3c7804e9f235621609", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "570990e4d2128c3c7804e9f235621609", new Class[0], String.class);
        }
        // Fields appear in wire order rather than declaration order, so a log line lines up with
        // the pushes in marshall.
        StringBuilder sb = new StringBuilder("PMsgChatOffline1V1Req{");
        sb.append("uid=").append(this.uid);
        sb.append(", svid=").append(this.svid);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", order=").append(this.order);
        sb.append(", offset=").append(this.offset);
        sb.append(", limit=").append(this.limit);
        sb.append(", requestId=").append(this.requestId);
        sb.append(", reason=").append(this.reason);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Builds and parses one request packet with URI 13238306. It carries seven fields, the same ones
 * and in the same order as the offline requests but without reason. Setters fill the fields,
 * marshall() pushes them onto the ProtoPacket buffer, and unmarshall() pops them back in matching
 * order. A patch redirect, when present and supporting a method, runs in place of that method's
 * body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgChatSync1V1Req extends ProtoPacket {
    /**
     * One static redirect for all instances. Every PatchProxy.isSupport check in this class passes
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private byte deviceType;
    private byte order;
    private int offset;
    private int limit;
    /**
     * Declared near the end but pushed and popped second, right after uid.
     */
    private short svid;
    private long requestId;

    public PMsgChatSync1V1Req() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db27fb3d0fa10a0fc045cb30f59c0e7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db27fb3d0fa10a0fc045cb30f59c0e7d", new Class[0], Void.TYPE);
        } else {
            // Reached only when the constructor is not dispatched. marshall sets the URI again
            // either way.
            this.setUriOnly(13238306);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // A dispatched call returns early and leaves uid unchanged here. The plain setters that
        // follow have no patch check.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "83a6823ff5907cc125409454677d4307", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "83a6823ff5907cc125409454677d4307", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        // Accepts any byte. No range is checked here or when marshalling.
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
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "84ee1f360f1497bdd783eae58aa883fc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "84ee1f360f1497bdd783eae58aa883fc", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec1bd3fc984f22abc185b063a89860ff", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec1bd3fc984f22abc185b063a89860ff", new Class[0], byte[].class);
        }
        // Ensures the packet carries 13238306 whenever this body runs, even if the constructor was
        // redirected.
        this.setUri(13238306);
        // The layout is uid, svid, deviceType, order, offset, limit, requestId, which is
        // 8+2+1+1+4+4+8 = 28 bytes by Java width. That is the offline requests minus their final
        // reason byte. unmarshall must follow the same order and types.
        this.pushInt64(this.uid);
        this.pushShort(this.svid);
        this.pushByte(this.deviceType);
        this.pushByte(this.order);
        this.pushInt(this.offset);
        this.pushInt(this.limit);
        this.pushInt64(this.requestId);
        // ProtoPacket.marshall builds the returned bytes after the seven pushes.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fe8be1c012a367ee74a70e7ff4d0b635", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "fe8be1c012a367ee74a70e7ff4d0b635", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Has to come before the pops, which read what the superclass loaded from data.
        super.unmarshall(data);
        // Mirrors marshall step for step. Popping requestId before limit, for instance, would
        // misread offset, limit and requestId.
        this.uid = this.popInt64();
        this.svid = this.popShort();
        this.deviceType = this.popByte();
        this.order = this.popByte();
        this.offset = this.popInt();
        this.limit = this.popInt();
        this.requestId = this.popInt64();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "137e15b145bd79391bf62781ea90991f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "137e15b145bd79391bf62781ea90991f", new Class[0], String.class);
        }
        // Output follows the wire order of marshall and has no reason entry, since this request
        // has none.
        StringBuilder sb = new StringBuilder("PMsgChatSync1V1Req{");
        sb.append("uid=").append(this.uid);
        sb.append(", svid=").append(this.svid);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", order=").append(this.order);
        sb.append(", offset=").append(this.offset);
        sb.append(", limit=").append(this.limit);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}

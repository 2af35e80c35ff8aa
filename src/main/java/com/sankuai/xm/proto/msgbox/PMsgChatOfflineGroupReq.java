/*
 * Builds and parses one request packet with URI 13238305. Its eight fields are set by callers,
 * pushed by marshall() in a fixed sequence and popped by unmarshall() in the same sequence. The
 * byte layout matches PMsgChatOffline1V1Req field for field, so the URI alone tells the two
 * packets apart. Calls that a patch redirect claims are handed to PatchProxy.accessDispatch
 * instead of running the local body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgChatOfflineGroupReq extends ProtoPacket {
    /**
     * Static, so one redirect serves all instances. It is passed to every PatchProxy.isSupport
     * check in this class, and a supported call skips the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private byte deviceType;
    private byte order;
    private int offset;
    private int limit;
    /**
     * Sits sixth among the fields but goes on the wire second, after uid. marshall and unmarshall
     * decide placement, not this declaration.
     */
    private short svid;
    private long requestId;
    private byte reason;

    public PMsgChatOfflineGroupReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7336dcb6eaabb6f98f3bba5551b8256f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7336dcb6eaabb6f98f3bba5551b8256f", new Class[0], Void.TYPE);
        } else {
            // Skipped when a redirect takes over the constructor. marshall then still sets the URI
            // before pushing.
            this.setUriOnly(13238305);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect handles the call, the method returns before assigning uid. The simple
        // setters below assign directly, with no check.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "d5d186582fbce790eb5b21cfaaa8756b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "d5d186582fbce790eb5b21cfaaa8756b", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        // Stores any byte unchanged. Nothing here or in marshall limits the value.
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
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "38f3d882eebb1097ea198a4448b9ec98", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "38f3d882eebb1097ea198a4448b9ec98", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75f6903f1e027e08ccb55b964fda480b", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75f6903f1e027e08ccb55b964fda480b", new Class[0], byte[].class);
        }
        // Re-sets the URI at send time, so the marshalled packet carries 13238305 whatever path
        // the constructor took.
        this.setUri(13238305);
        // The wire layout is uid, svid, deviceType, order, offset, limit, requestId, reason. That
        // is 8+2+1+1+4+4+8+1 = 29 bytes by Java width. Any change here needs the same change in
        // unmarshall, or the fields after it decode wrongly.
        this.pushInt64(this.uid);
        this.pushShort(this.svid);
        this.pushByte(this.deviceType);
        this.pushByte(this.order);
        this.pushInt(this.offset);
        this.pushInt(this.limit);
        this.pushInt64(this.requestId);
        this.pushByte(this.reason);
        // The superclass produces the returned array from what was pushed above.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6d191caedd6996c71bc1a971905f9395", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6d191caedd6996c71bc1a971905f9395", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Loads data into the superclass first. The pops that follow read from it, so this call
        // must stay ahead of them.
        super.unmarshall(data);
        // Pop types and order match marshall one for one. Swapping offset and limit would silently
        // exchange their values.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d418d86fe7e9802363af64e9dde357a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d418d86fe7e9802363af64e9dde357a", new Class[0], String.class);
        }
        // Prints in the push order of marshall, not the declaration order, with reason last.
        StringBuilder sb = new StringBuilder("PMsgChatOfflineGroupReq{");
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

/*
 * Holds the fields of a sync request packet and turns them into bytes and back through the
 * ProtoPacket push and pop helpers. The constructor and marshall both set the packet URI to
 * 13238317. marshall writes uid, svid, deviceType, order, offset, limit and requestId in that
 * order, and unmarshall reads them back in the same order, so the two lists must change together.
 * Each method that checks PatchProxy first hands the call to changeQuickRedirect when a
 * replacement is supported, and then skips its own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubMsgSyncReq extends ProtoPacket {
    /**
     * Static, so it is shared by every instance and passed to each PatchProxy check in this class;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private byte deviceType;
    private byte order;
    private int offset;
    private int limit;
    private short svid;
    private long requestId;

    public PPubMsgSyncReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2cec35b2cc74b04fa200d476daa831f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2cec35b2cc74b04fa200d476daa831f", new Class[0], Void.TYPE);
        } else {
            // Records the URI when the packet is built, so a new packet carries it before marshall
            // runs. When a patch handles the constructor, this line is skipped.
            setUriOnly(13238317);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // A supported patch takes over the assignment, and uid then keeps whatever value the patch
        // leaves it.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "4d0c0f44af2ae8574edee48b5b6346b9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "4d0c0f44af2ae8574edee48b5b6346b9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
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
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "c25cc723b7c276a3ef5897469c202608", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "c25cc723b7c276a3ef5897469c202608", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestId = requestId;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0f3a7c44ec21b76fe36c983019847d6", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0f3a7c44ec21b76fe36c983019847d6", new Class[0], byte[].class);
        }
        // Sets the URI again before any field is pushed; the value must match the one set in the
        // constructor, or the packet would be sent under a different URI.
        setUri(13238317);
        // Wire order is uid, svid, deviceType, order, offset, limit, requestId. Note that svid
        // goes out second, although it is declared after limit; the order of the pushes is what
        // counts, not the order of the field declarations.
        pushInt64(this.uid);
        pushShort(this.svid);
        pushByte(this.deviceType);
        pushByte(this.order);
        pushInt(this.offset);
        pushInt(this.limit);
        pushInt64(this.requestId);
        // Returns what the base class builds from the values pushed above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3c71f090969b8e795ed29d6cbb0cdb16", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3c71f090969b8e795ed29d6cbb0cdb16", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class has to take in the bytes before any pop, so that the reads below start at
        // the body. Each pop mirrors a push in marshall. Swapping two of them, for example the two
        // popByte calls, would put deviceType into order and order into deviceType without any
        // error.
        super.unmarshall(data);
        this.uid = popInt64();
        this.svid = popShort();
        this.deviceType = popByte();
        this.order = popByte();
        this.offset = popInt();
        this.limit = popInt();
        this.requestId = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f89c5dee77e4700c9b0857b3f8210be", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f89c5dee77e4700c9b0857b3f8210be", new Class[0], String.class);
        }
        // Lists the fields in wire order rather than declaration order, which makes a logged
        // packet easy to compare with its bytes.
        StringBuilder sb = new StringBuilder("PPubMsgSyncReq{");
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

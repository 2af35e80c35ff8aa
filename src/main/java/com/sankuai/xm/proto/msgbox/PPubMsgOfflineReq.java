/*
 * Carries eight values (a uid, svid, device type, order byte, offset, limit, request id and
 * channel) and converts them to and from ProtoPacket's byte form. The constructor sets the URI
 * through setUriOnly, and marshall sets the same value again with setUri before pushing the fields
 * in a fixed order. unmarshall pops the fields back in that same order after the base class takes
 * the payload. The constructor, setUid, setRequestId and every override check PatchProxy first and
 * run a registered patch instead of their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubMsgOfflineReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用户ID
     */
    private long uid;
    /**
     * Unlike the int svid in PPubMsgInsertReq, this one is a short, pushed with pushShort right
     * after uid.
     */
    private short svid;
    /**
     * 设备类型
     */
    private byte deviceType;
    /**
     * 排序方式
     */
    private byte order;
    /**
     * offset and limit are pushed as ints in that order; the class applies no range check, so zero
     * or negative values are marshalled as they are.
     */
    private int offset;
    private int limit;
    /**
     * A long written after limit and before channel; setRequestId is one of the two setters here
     * that checks PatchProxy.
     */
    private long requestId;
    /**
     *  频道
     */
    private short channel;

    public PPubMsgOfflineReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3fd6416d998b408f9a1d6b700b6d3f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3fd6416d998b408f9a1d6b700b6d3f6", new Class[0], Void.TYPE);
        } else {
            // Runs only when no constructor patch is registered. The URI given to setUriOnly
            // equals the one marshall later passes to setUri, so changing it means editing both
            // lines.
            setUriOnly(13238308);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch gets the boxed uid and the assignment is skipped; setDeviceType,
        // setOrder, setOffset, setLimit, setSvid and setChannel assign directly.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "2ffcb2e702ab98679a13596a08e99fc4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "2ffcb2e702ab98679a13596a08e99fc4", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        return order;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public int getOffset() {
        Exist.b(Exist.a() ? 1 : 0);
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        Exist.b(Exist.a() ? 1 : 0);
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public long getRequestId() {
        Exist.b(Exist.a() ? 1 : 0);
        return requestId;
    }

    public void setRequestId(long requestId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "861deda31d7d5de2d767dbee589ea043", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "861deda31d7d5de2d767dbee589ea043", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestId = requestId;
        }
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1446843260ffdaf7033a802f9fd301f0", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1446843260ffdaf7033a802f9fd301f0", new Class[0], byte[].class);
        }
        // The pushes follow the field declaration order: uid, svid, deviceType, order, offset,
        // limit, requestId, channel. unmarshall reads in this same order, so a new field must go
        // in at matching positions in both methods.
        setUri(13238308);
        pushInt64(uid);
        pushShort(svid);
        pushByte(deviceType);
        pushByte(order);
        pushInt(offset);
        pushInt(limit);
        pushInt64(requestId);
        pushShort(channel);
        // super.marshall() returns the bytes built from the URI and the eight pushed values.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "375f0c74290497f0f1fd7f0d2beb166d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "375f0c74290497f0f1fd7f0d2beb166d", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class handles the payload before the pops. svid and channel are both shorts,
        // and deviceType and order are both bytes, so swapping either pair would not shift later
        // fields but would quietly exchange their values.
        super.unmarshall(payload);
        this.uid = popInt64();
        this.svid = popShort();
        this.deviceType = popByte();
        this.order = popByte();
        this.offset = popInt();
        this.limit = popInt();
        this.requestId = popInt64();
        this.channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Every field is a primitive, so an unpatched fresh instance prints zeros throughout, for
        // example uid=0, limit=0, channel=0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18139c5d8ddce8bb19348806543c69c6", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18139c5d8ddce8bb19348806543c69c6", new Class[0], String.class) : "PPubMsgOfflineReq{" + "uid=" + uid + ", svid=" + svid + ", deviceType=" + deviceType + ", order=" + order + ", offset=" + offset + ", limit=" + limit + ", requestId=" + requestId + ", channel=" + channel + '}';
    }
}

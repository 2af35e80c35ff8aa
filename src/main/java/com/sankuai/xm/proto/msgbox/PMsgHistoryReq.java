/*
 * Defines the request packet that asks for message-box history: it holds a sender uid, receiver
 * uid, start timestamp, device type, status, order, offset and limit, and turns them into bytes
 * and back through the ProtoPacket push/pop helpers. A caller fills the fields with setters and
 * calls marshall(), which writes them in a fixed sequence. unmarshall() reads them back in that
 * same sequence. The class is marked @Deprecated. Most methods first give PatchProxy a chance to
 * take over the call through the shared static changeQuickRedirect.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 消息盒子历史消息检索请求
 *
 */
@Deprecated
public class PMsgHistoryReq extends ProtoPacket {
    /**
     * Static, so one value serves every instance; each guarded method passes it to
     * PatchProxy.isSupport, and when that reports support, accessDispatch handles the call and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid; // 发送者uid
    private long toUid; // 接收者uid

    private byte deviceType; // 接收者设备类型
    private byte status;    // 消息状态
    private byte order;     // 请求消息顺序
    private int offset;     // 请求消息偏移量
    private int limit;      // 请求消息数量

    /**
     * Apart from the redirect check the constructor does nothing, so every numeric field starts at
     * zero until a setter or unmarshall fills it.
     */
    public PMsgHistoryReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86d27204b33022988cd8ec6800256e93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86d27204b33022988cd8ec6800256e93", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    /**
     * When the redirect check succeeds, the else branch does not run, so this method does not
     * assign the field itself.
     */
    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "24dd11c6665d720be71f78d80918f64e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "24dd11c6665d720be71f78d80918f64e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "a892a26c456b12147e1b8e9cd72963f8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "a892a26c456b12147e1b8e9cd72963f8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    /**
     * Reads a field declared further down; it is the third 64-bit value that marshall writes and
     * unmarshall reads.
     */
    public long getTimestamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "eec930a35d7c34ac2c1222d9d16c2aca", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "eec930a35d7c34ac2c1222d9d16c2aca", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.timestamp = timestamp;
        }
    }

    /**
     * Where a field is declared in the class does not change the wire layout; only the push and
     * pop sequence does.
     */
    private long timestamp; // 消息起始时间戳

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    /**
     * Like the other byte and int setters here, this one assigns directly with no redirect check,
     * unlike the long setters above.
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.status;
    }

    public void setStatus(byte status) {
        this.status = status;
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

    /**
     * Offset and limit are not range-checked; zero or negative values are pushed exactly as set.
     */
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

    /**
     * Unless a redirect supplies the bytes, this sets the URI, pushes the eight fields in the
     * sequence below and then lets ProtoPacket.marshall build the result; unmarshall must pop in
     * exactly this sequence.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1444a16959d00228ffc8342444a82c51", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1444a16959d00228ffc8342444a82c51", new Class[0], byte[].class);
        }
        setUri(13238282);
        pushInt64(this.fromUid);
        pushInt64(this.toUid);
        pushInt64(this.timestamp);
        // On the wire, order comes before status, which is the reverse of their declaration order.
        pushByte(this.deviceType);
        pushByte(this.order);
        pushByte(this.status);
        pushInt(this.offset);
        pushInt(this.limit);
        return super.marshall();
    }

    /**
     * super.unmarshall(bs) runs first so that the pops that follow read from bs; each pop takes
     * the next value in push order, so swapping two same-width pops would quietly swap their
     * fields.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "d699eb1563c248d269aa5d0372b2ce29", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "d699eb1563c248d269aa5d0372b2ce29", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.fromUid = popInt64();
        this.toUid = popInt64();
        this.timestamp = popInt64();
        this.deviceType = popByte();
        // same order as marshall(): order before status
        this.order = popByte();
        this.status = popByte();
        this.offset = popInt();
        this.limit = popInt();
    }

    /**
     * Byte fields are widened to int and print as signed numbers, so a status of (byte) 200 shows
     * as -56.
     */
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2dc21b61ad4d7ba35700a423e315d66", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2dc21b61ad4d7ba35700a423e315d66", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgHistoryReq{");
        sb.append("fromUid=").append(this.fromUid);
        sb.append(", toUid=").append(this.toUid);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(", deviceType=").append((int) this.deviceType);
        sb.append(", status=").append((int) this.status);
        sb.append(", order=").append((int) this.order);
        sb.append(", offset=").append(this.offset);
        sb.append(", limit=").append(this.limit);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Defines a request packet that inserts one message-data record: a message id, receiver uid,
 * timestamp, expiry, receiver app id and device type, an opaque payload and a channel number. A
 * caller sets the fields and calls marshall(), which pushes them in declaration order.
 * unmarshall() pops them in that same order. Most methods give PatchProxy a chance to take over
 * the call through the shared static changeQuickRedirect. A main method round-trips a sample
 * request through marshall and unmarshall and prints the decoded copy.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Description: XM生态联盟消息数据插入请求
 *
 */
public class PMsgInsertDataReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long messageId;// 消息id
    private long toUid;      // 消息接收客户端uid
    private long cts;        // 消息时间
    private int expire;      // 过期时间
    private short toAppId;      // 消息接收客户端appId
    private byte toDeviceType;  // 消息接收客户端设备类型
    private byte[] message;  // 生态联盟消息内容
    /**
     * Channel comes after the variable-length message on the wire, so it can only be read once the
     * payload has been fully consumed.
     */
    private short channel;   // 生态联盟消息通道号

    /**
     * Numeric fields start at zero and message starts as null until a setter or unmarshall sets
     * them.
     */
    public PMsgInsertDataReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46539804ee9bb5c4273be1e472f099b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46539804ee9bb5c4273be1e472f099b2", new Class[0], Void.TYPE);
        }
    }

    public long getMessageId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.messageId;
    }

    public void setMessageId(long messageId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "0d3f6ebc789a5f256ffb65079341101c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "0d3f6ebc789a5f256ffb65079341101c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.messageId = messageId;
        }
    }

    public byte getToDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toDeviceType;
    }

    public void setToDeviceType(byte toDeviceType) {
        this.toDeviceType = toDeviceType;
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "d54c12731f3468b6b59078032bdf7f15", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "d54c12731f3468b6b59078032bdf7f15", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    /**
     * Keeps the caller's array reference without copying; changes to that array made before
     * marshall are encoded.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e5a9361e992dbb1ff270df4c3549bab8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e5a9361e992dbb1ff270df4c3549bab8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toAppId;
    }

    /**
     * Short and byte setters assign directly with no redirect check, unlike the long setters.
     */
    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getExpire() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    /**
     * Pushes three 64-bit values, an int, a short, a byte, the payload bytes and a final short, in
     * that order, under URI 13238322; the accessor order above does not match this layout.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c23edc2e0e855146fd7c9844f3ff6ff5", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c23edc2e0e855146fd7c9844f3ff6ff5", new Class[0], byte[].class);
        }
        setUri(13238322);
        pushInt64(this.messageId);
        pushInt64(this.toUid);
        pushInt64(this.cts);
        pushInt(this.expire);
        pushShort(this.toAppId);
        pushByte(this.toDeviceType);
        pushBytes(this.message);
        pushShort(this.channel);
        return super.marshall();
    }

    /**
     * ProtoPacket takes bs first, then each pop consumes the next value in push order; any change
     * to marshall's sequence must be copied here, or every later field shifts.
     */
    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "3408d434376e06f180d6079561d8a689", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "3408d434376e06f180d6079561d8a689", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.messageId = popInt64();
        this.toUid = popInt64();
        this.cts = popInt64();
        this.expire = popInt();
        this.toAppId = popShort();
        this.toDeviceType = popByte();
        this.message = popBytes();
        this.channel = popShort();
    }

    /**
     * Arrays.toString lists every payload byte, so the 128-byte sample in main prints as 128 zeros
     * inside brackets; a null message prints "null".
     */
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b971a308646884004b8b1abbc0b989d9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b971a308646884004b8b1abbc0b989d9", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgInsertDataReq{");
        sb.append("messageId=").append(this.messageId);
        sb.append(", toUid=").append(this.toUid);
        sb.append(", cts=").append(this.cts);
        sb.append(", expire=").append(this.expire);
        sb.append(", toAppId=").append((int) this.toAppId);
        sb.append(", toDeviceType=").append((int) this.toDeviceType);
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", channel=").append((int) this.channel);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Runs a round-trip check with no external input. main is static, so it passes null as the
     * patch target.
     */
    public static void main(String[] args) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "68802a19f099664306dcf9a75cc37f02", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "68802a19f099664306dcf9a75cc37f02", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        // A new byte array is filled with zeros, so the payload is 128 zero bytes.
        byte[] payload = new byte[128];
        PMsgInsertDataReq req = new PMsgInsertDataReq();
        req.setToAppId((short) 20);
        req.setMessageId(99999999999999L);
        req.setToDeviceType((byte) 1);
        req.setMessage(payload);
        // toUid, cts, expire and channel were never set, so they are encoded as 0.
        byte[] marshalled = req.marshall();
        PMsgInsertDataReq decoded = new PMsgInsertDataReq();
        decoded.unmarshall(marshalled);
        // Provided decoding mirrors encoding, this prints messageId=99999999999999, toUid=0,
        // cts=0, expire=0, toAppId=20, toDeviceType=1, 128 zeros for message and channel=0.
        System.out.println(decoded.toString());
    }
}

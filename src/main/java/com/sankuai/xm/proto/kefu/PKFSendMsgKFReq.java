/*
 * Carries one outgoing message as a binary packet on top of ProtoPacket. Callers fill the sixteen
 * fields through the setters. marshall then tags the packet with a URI and pushes every field in a
 * fixed order. unmarshall hands received bytes to the base class and pops the same fields back in
 * that same order. The push and pop sequences together are the wire layout, so both must change
 * together or every later field is read at the wrong position. Methods that call
 * PatchProxy.isSupport run the dispatched replacement instead of their own body whenever it
 * reports support.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PKFSendMsgKFReq extends ProtoPacket {
    /**
     * Static hook passed to every PatchProxy call in this class; as a static field one value is
     * shared by all instances, so assigning it affects every packet of this type at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private byte deviceType;
    private String msgUuid;
    private long msgId;
    private long senderUid;
    private long receiverUid;
    /**
     * Written with pushShort, so only 16-bit values fit; a wider id has to be narrowed by the
     * caller before setReceiverAppId.
     */
    private short receiverAppId;
    private long bid;
    private int type;
    /**
     * Stored by reference: setMessage and getMessage neither copy the array, so bytes changed by a
     * caller after setMessage are what marshall sends.
     */
    private byte[] message;
    private String fromName;
    private long cts;
    private int pushType;
    private byte direction;
    private String extension;
    /**
     * Travels as one signed byte, so values range from -128 to 127.
     */
    private byte retries;
    private short channel;

    public PKFSendMsgKFReq() {
        // Unlike the other methods, the dispatch here runs in addition to the empty body, since
        // there is nothing to skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "740b78643f6c88e4ebdd618d4b68567a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "740b78643f6c88e4ebdd618d4b68567a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect reports support, its bytes are returned and no field is pushed or URI
        // set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1cf6098a66148f0f302019b18aa91d5", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1cf6098a66148f0f302019b18aa91d5", new Class[0], byte[].class);
        }
        // Set before the pushes; the matching response class uses 0x19F0007.
        setUri(0x19F0006);
        // Every push from here down forms the wire format and is mirrored step for step by the
        // pops in unmarshall.
        pushByte(deviceType);
        pushString16(this.msgUuid);
        pushInt64(msgId);
        pushInt64(senderUid);
        pushInt64(receiverUid);
        pushShort(receiverAppId);
        pushInt64(this.bid);
        pushInt(type);
        pushBytes(message);
        pushString16(fromName);
        pushInt64(cts);
        pushInt(pushType);
        pushByte(direction);
        // retries goes out before extension, the reverse of the declaration order; unmarshall pops
        // them in this same order.
        pushByte(retries);
        pushString16(extension);
        pushShort(channel);
        // The base class builds the returned bytes from the values pushed above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        // A supported redirect takes over decoding, and the return leaves every field as it was.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d1924d381d9b2d147e5f7b4b5d6bc122", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d1924d381d9b2d147e5f7b4b5d6bc122", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must take the bytes first so that the pop calls below read from them.
        super.unmarshall(data);
        // Each pop consumes the next value in marshall order; reading a width that differs from
        // what was pushed, such as popInt where pushShort wrote two bytes, shifts every later
        // field.
        deviceType = popByte();

        msgUuid = popString16();
        msgId = popInt64();
        senderUid = popInt64();
        receiverUid = popInt64();

        receiverAppId = popShort();
        bid = popInt64();
        type = popInt();
        message = popBytes();

        fromName = popString16();
        cts = popInt64();
        pushType = popInt();
        direction = popByte();

        // Popped before extension to match the push order in marshall.
        retries = popByte();
        extension = popString16();
        channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10ecf0bb2864a177c67d9e7702e053a0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10ecf0bb2864a177c67d9e7702e053a0", new Class[0], String.class);
        }
        // Lists cts before fromName, unlike the wire order. message goes through Arrays.toString,
        // so a payload of bytes 1, 2, 3 prints as [1, 2, 3] rather than an array identity. A null
        // String field prints as null.
        final StringBuilder sb = new StringBuilder("PKFSendMsgKFReq{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", senderUid=").append(senderUid);
        sb.append(", receiverUid=").append(receiverUid);
        sb.append(", receiverAppId=").append(receiverAppId);
        sb.append(", bid=").append(bid);
        sb.append(", type=").append(type);
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", fromName='").append(fromName).append('\'');
        sb.append(", pushType=").append(pushType);
        sb.append(", direction=").append(direction);
        sb.append(", extension=").append(extension);
        sb.append(", retries=").append(retries);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getSenderUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return senderUid;
    }

    public void setSenderUid(long senderUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // The long is boxed for PatchProxy; the field is assigned only in the else branch, so a
        // supported redirect leaves senderUid unchanged unless the replacement sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(senderUid)}, this, changeQuickRedirect, false, "62f5516bba6b866380da1d8d288d1f18", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(senderUid)}, this, changeQuickRedirect, false, "62f5516bba6b866380da1d8d288d1f18", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.senderUid = senderUid;
        }
    }

    public long getReceiverUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return receiverUid;
    }

    public void setReceiverUid(long receiverUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same pattern as setSenderUid: receiverUid is written only when no redirect reports
        // support.
        if (PatchProxy.isSupport(new Object[]{new Long(receiverUid)}, this, changeQuickRedirect, false, "fb2fad051e79e6a4898426397ca794f9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(receiverUid)}, this, changeQuickRedirect, false, "fb2fad051e79e6a4898426397ca794f9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.receiverUid = receiverUid;
        }
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public String getFromName() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        // cts is written only when PatchProxy reports no support; otherwise the dispatched code
        // decides.
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "548a2d256c8ef2414e2608c73f9f8126", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "548a2d256c8ef2414e2608c73f9f8126", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // msgId follows the same redirect-or-assign rule as the other long setters.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "38f51afb8a269da5fe0b06921d2ac96d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "38f51afb8a269da5fe0b06921d2ac96d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public short getReceiverAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return receiverAppId;
    }

    public void setReceiverAppId(short receiverAppId) {
        this.receiverAppId = receiverAppId;
    }

    public int getPushType() {
        Exist.b(Exist.a() ? 1 : 0);
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public byte getDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public String getExtension() {
        Exist.b(Exist.a() ? 1 : 0);
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setRetries(byte retries) {
        this.retries = retries;
    }

    public byte getRetries() {
        Exist.b(Exist.a() ? 1 : 0);
        return retries;
    }

    public long getBid() {
        Exist.b(Exist.a() ? 1 : 0);
        return bid;
    }

    public void setBid(long bid) {
        Exist.b(Exist.a() ? 1 : 0);
        // bid is assigned only on the non-redirected path, like the other long setters in this
        // class.
        if (PatchProxy.isSupport(new Object[]{new Long(bid)}, this, changeQuickRedirect, false, "b5b6bdfbd50c16cbc0c05d1f06459659", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(bid)}, this, changeQuickRedirect, false, "b5b6bdfbd50c16cbc0c05d1f06459659", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.bid = bid;
        }
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }
}

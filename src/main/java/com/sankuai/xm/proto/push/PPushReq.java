/*
 * Models one push request between two user ids and converts it to and from bytes through the
 * ProtoPacket push and pop helpers. Callers fill the fields with setters. marshall() then tags the
 * packet with URI_PUSH_REQ, appends every field in a fixed order and lets the base class produce
 * the bytes. unmarshall() hands incoming bytes to the base class and pops the same fields back in
 * that same order. Several setters, the constructor and the three overridden methods first ask
 * PatchProxy whether a replacement is registered in changeQuickRedirect. If one is, they dispatch
 * to it and skip their own body.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPushReq extends ProtoPacket {

    /**
     * Shared by all instances and passed to every PatchProxy check in this class; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid;
    private long toUid;
    /**
     * setMessage stores the caller's array reference and getMessage returns it as is, so changing
     * that array later changes what marshall sends.
     */
    private byte[] message;

    private long cts;
    private String pushJsonParams;
    private short toAppId;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        // When PatchProxy reports a replacement, the argument is boxed into an Object array for
        // accessDispatch, and the return keeps the assignment below from running.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "3c48df4b7bd23a7e34e29acd4ec82c46", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "3c48df4b7bd23a7e34e29acd4ec82c46", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    /**
     * Declared after its accessors, but on the wire it sits between toAppId and toDeviceTypes in
     * both marshall and unmarshall.
     */
    private long msgId;

    public byte getToDeviceTypes() {
        return toDeviceTypes;
    }

    public void setToDeviceTypes(byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }

    /**
     * Returns the short field widened to int, which keeps the sign, so a stored priority of -2
     * reads back as -2, not 65534.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    /**
     * These three fields are written last in marshall, in this order after msgId.
     */
    private byte toDeviceTypes;
    private short priority;
    private short channel;

    public PPushReq() {
        // If the call is dispatched, the return also skips the -1 default below, and toDeviceTypes
        // keeps the byte default of 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10dbc5d5c37ff85020de09a2a66ca980", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10dbc5d5c37ff85020de09a2a66ca980", new Class[0], Void.TYPE);
            return;
        }
        // As a byte, -1 has all eight bits set; a request whose caller never calls
        // setToDeviceTypes is marshalled with this value.
        toDeviceTypes = -1;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "46e28f1c98fb3888c65166e5cfd6dda9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "46e28f1c98fb3888c65166e5cfd6dda9", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "4623e3e86178855775c9ec925d400a72", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "4623e3e86178855775c9ec925d400a72", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "2e5cbe3391a80791181689f640559906", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "2e5cbe3391a80791181689f640559906", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public String getPushJsonParams() {
        return pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }


    @Override
    public byte[] marshall() {
        // A replacement returns its own byte array and nothing below runs, so this method sets no
        // URI in that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9537a9bf703f18a9e7abf9158aeeb61", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9537a9bf703f18a9e7abf9158aeeb61", new Class[0], byte[].class);
        }
        // The single-recipient form; PPushReqs uses URI_PUSH_BATCH_REQ for its recipient array.
        setUri(PushUris.URI_PUSH_REQ);
        // This push order is the layout that unmarshall mirrors pop for pop: fromUid, toUid,
        // message, cts, pushJsonParams, toAppId, msgId, toDeviceTypes, priority, channel.
        pushInt64(fromUid);
        pushInt64(toUid);
        pushBytes(message);

        pushInt64(cts);
        pushString16(pushJsonParams);
        pushShort(toAppId);
        pushInt64(msgId);
        pushByte(toDeviceTypes);
        pushShort(priority);
        pushShort(channel);
        // The returned bytes come from the base class, built from what was pushed above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "6e767588e652369b980117fb33c9252e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "6e767588e652369b980117fb33c9252e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Runs before the pops, which must read in marshall's order; swapping two pops of the same
        // type, such as cts and msgId, would silently put each value in the other field.
        super.unmarshall(bytes);
        fromUid = popInt64();
        toUid = popInt64();
        message = popBytes();

        cts = popInt64();
        pushJsonParams = popString16();
        toAppId = popShort();
        msgId = popInt64();
        toDeviceTypes = popByte();
        priority = popShort();
        channel = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa7eaac3b7e51540cbee11b3abf13c76", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa7eaac3b7e51540cbee11b3abf13c76", new Class[0], String.class);
        }
        // message goes through Arrays.toString, so a three-byte message prints as [1, 2, 3], and a
        // null array prints as null. A null pushJsonParams appears as 'null' inside the quotes.
        final StringBuilder sb = new StringBuilder("PPushReq{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        sb.append(", toAppId=").append(toAppId);
        sb.append(", msgId=").append(msgId);
        sb.append(", toDeviceTypes=").append(toDeviceTypes);
        sb.append(", priority=").append(priority);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}

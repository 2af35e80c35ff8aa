/*
 * Carries a user id, a message id, a direction byte and a channel short, written and read in that
 * order. marshall sets a fixed URI, pushes the four values and returns ProtoPacket's bytes.
 * unmarshall hands the bytes to the base class and pops the values back in the same order. The
 * constructor, the uid and msgId setters, marshall, unmarshall and toString check PatchProxy with
 * the shared changeQuickRedirect and dispatch to a reported redirect instead of running their own
 * body; the other accessors return or assign directly.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PIMDeleteMsg extends ProtoPacket {
    /**
     * Static and shared by all instances; it is null unless assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private long msgId;
    private byte direction;
    private short channel;

    public PIMDeleteMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f54d75521fcb267768016887dd31815", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f54d75521fcb267768016887dd31815", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect handles the call, uid is not assigned here, so a later getUid returns
        // whatever the field held before.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "bdd5bacd023b6eae6652595e9bab8b11", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "bdd5bacd023b6eae6652595e9bab8b11", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same as setUid: msgId changes only when no redirect takes the call.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "0a51f2fd730da15579655653342c9e3d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "0a51f2fd730da15579655653342c9e3d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public byte getDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return direction;
    }

    public void setDirection(byte direction) {
        // Unlike setUid and setMsgId there is no redirect check, so the value is always stored.
        this.direction = direction;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97213a097ff1eaa865feec0f1a181db1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97213a097ff1eaa865feec0f1a181db1", new Class[0], byte[].class);
        }
        // The URI is set before the fields are pushed; its constant differs from the other two
        // packet classes here.
        setUri(26279943);
        // Wire order is uid, msgId, direction, channel; by Java type widths these values span
        // 8+8+1+2 = 19 bytes, and unmarshall reads them back with matching pop methods in the same
        // order.
        pushInt64(uid);
        pushInt64(msgId);
        pushByte(direction);
        pushShort(channel);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "152ad2a99d36560b93fce68cc6b5ecc5", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "152ad2a99d36560b93fce68cc6b5ecc5", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        uid = popInt64();
        msgId = popInt64();
        direction = popByte();
        // channel is popped last because marshall pushes the short after the byte; swapping the
        // order on only one side would garble both values.
        channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c74756421459ec85ca2f2aeeabc42f0f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c74756421459ec85ca2f2aeeabc42f0f", new Class[0], String.class);
        }
        // For uid=5, msgId=9, direction=1 and channel=2 this gives PIMDeleteMsg{uid=5, msgId=9,
        // direction=1, channel=2}; the byte and the short widen to int, so a negative direction
        // prints with its sign.
        final StringBuilder sb = new StringBuilder("PIMDeleteMsg{");
        sb.append("uid=").append(uid);
        sb.append(", msgId=").append(msgId);
        sb.append(", direction=").append(direction);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}

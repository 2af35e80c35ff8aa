/*
 * Acknowledges the status of a batch of messages in a packet with URI 13172739. It carries a uid,
 * an array of mid values, svid, deviceType, direction and ackCount. marshall pushes these in that
 * order, writing the array through pushInt64Array, and unmarshall pops them back in the same order
 * through popInt64Array. The uid setter and the marshalling methods check PatchProxy first, and
 * when a replacement is supported they hand the call to changeQuickRedirect.
 */
package com.sankuai.xm.proto.msgbox.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgStatusAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    /**
     * Held by reference. The getter and setter give out and store the same array without copying
     * it, so a change a caller makes to it later shows up in the next marshall.
     */
    private long[] midArray;
    private short svid;
    private byte deviceType;
    private byte direction;
    /**
     * A separate int on the wire. Nothing in this class sets it from midArray.length, so it can
     * differ from the array's size.
     */
    private int ackCount;

    public PMsgStatusAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc6498f2d9642a2b85d0fc7b7cfdcb5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc6498f2d9642a2b85d0fc7b7cfdcb5e", new Class[0], Void.TYPE);
        } else {
            // Sets the URI when the packet is built; marshall sets the same value again.
            setUriOnly(13172739);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "0c570b99950a033a542685a59b70ace2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "0c570b99950a033a542685a59b70ace2", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long[] getMidArray() {
        Exist.b(Exist.a() ? 1 : 0);
        return midArray;
    }

    public void setMidArray(long[] midArray) {
        this.midArray = midArray;
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public int getAckCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return ackCount;
    }

    public void setAckCount(int ackCount) {
        this.ackCount = ackCount;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fce18883cfa1efbf4b6defe9276e6550", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fce18883cfa1efbf4b6defe9276e6550", new Class[0], byte[].class);
        } else {
            // Must be the same URI as in the constructor.
            setUri(13172739);
            pushInt64(uid);
            // The array goes directly after uid, so the fixed-size fields svid, deviceType,
            // direction and ackCount all follow it and are read only after the whole array has
            // been popped.
            pushInt64Array(midArray);
            pushShort(svid);
            pushByte(deviceType);
            pushByte(direction);
            pushInt(ackCount);
            return super.marshall();
        }
    }

    @Override
    public void unmarshall(byte[] packet) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{packet}, this, changeQuickRedirect, false, "3d0e70a295e7e0008e597790a7187fdb", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packet}, this, changeQuickRedirect, false, "3d0e70a295e7e0008e597790a7187fdb", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Lets the base class take in the packet before the pops read uid and the array from
            // it.
            super.unmarshall(packet);
            this.uid = popInt64();
            // Reading the array has to finish before svid is read; the order of the pops must
            // match the order of the pushes in marshall.
            this.midArray = popInt64Array();
            this.svid = popShort();
            this.deviceType = popByte();
            this.direction = popByte();
            this.ackCount = popInt();
        }
    }
}

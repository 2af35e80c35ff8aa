/*
 * Packs a user id, an array of message ids, svid, deviceType, direction and ackCount into a
 * protocol packet under URI 13172748, and restores them from bytes. Setters fill the fields,
 * marshall pushes them after setting the URI, and unmarshall lets ProtoPacket take the bytes
 * before popping each field in push order. The constructor, marshall, unmarshall and setUid first
 * give PatchProxy the chance to run an implementation registered on changeQuickRedirect instead.
 */
package com.sankuai.xm.proto.msgbox.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PPubMsgStatusAck extends ProtoPacket {
    /**
     * Static, so every instance and every guarded method here checks the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;//用户id
    private long[] midArray;
    private short svid;
    private byte deviceType;//DeviceType
    private byte direction;
    private int ackCount;

    public PPubMsgStatusAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c87b20f464e9a67296fe021c6f3c6d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c87b20f464e9a67296fe021c6f3c6d6", new Class[0], Void.TYPE);
        } else {
            setUriOnly(13172748);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "b79d374eda696b598df623c3d4934726", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "b79d374eda696b598df623c3d4934726", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long[] getMidArray() {
        return this.midArray;
    }

    /**
     * Stores the caller's array reference, so edits the caller makes to it before marshall are
     * what gets written.
     */
    public void setMidArray(long[] midArray) {
        this.midArray = midArray;
    }

    public short getSvid() {
        return this.svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public byte getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getDirection() {
        return this.direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public int getAckCount() {
        return this.ackCount;
    }

    public void setAckCount(int ackCount) {
        this.ackCount = ackCount;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecda3c358353d3d60f43f0c0dd1a6790", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecda3c358353d3d60f43f0c0dd1a6790", new Class[0], byte[].class);
        }
        // Must equal the constructor's URI so new and sent packets are the same type.
        setUri(13172748);
        pushInt64(this.uid);
        // The array goes second, between fixed-width fields. Its encoded length depends on its
        // size, so svid and everything after it sit at offsets known only once popInt64Array has
        // read it.
        pushInt64Array(this.midArray);
        pushShort(this.svid);
        pushByte(this.deviceType);
        pushByte(this.direction);
        pushInt(this.ackCount);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "724b0118637f4e20dd43d66329ba6fe0", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "724b0118637f4e20dd43d66329ba6fe0", new Class[]{byte[].class}, Void.TYPE);
            // Returns because the dispatch branch has no else; without it the pops would also run.
            return;
        }
        super.unmarshall(bs);
        this.uid = popInt64();
        // popInt64Array replaces the field with the array it reads, so an array set earlier
        // through setMidArray is no longer held here.
        this.midArray = popInt64Array();
        this.svid = popShort();
        this.deviceType = popByte();
        this.direction = popByte();
        this.ackCount = popInt();
    }
}

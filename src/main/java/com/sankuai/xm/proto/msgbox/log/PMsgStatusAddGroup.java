/*
 * Packs a group id, message id, svid, deviceType and addCount into a protocol packet under URI
 * 13172738 and restores them from bytes. Setters fill the fields before marshall, and unmarshall
 * passes the bytes to ProtoPacket and then overwrites the fields in the order they were pushed.
 * The constructor, marshall, unmarshall and the gid and mid setters first let PatchProxy dispatch
 * to an implementation registered on changeQuickRedirect. They run their own body only when none
 * applies.
 */
package com.sankuai.xm.proto.msgbox.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PMsgStatusAddGroup extends ProtoPacket {
    /**
     * Static and shared by all instances; each guarded method here passes it to
     * PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long gid;// 组id
    private long[] uidArray;
    private long mid;//消息id
    private short svid;
    private byte deviceType;//DeviceType
    private int addCount;

    public PMsgStatusAddGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73e4678cbb07fc1b8dea42430bf55a05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73e4678cbb07fc1b8dea42430bf55a05", new Class[0], Void.TYPE);
        } else {
            // The URI is stamped here and again in marshall, and both must use the same value.
            setUriOnly(13172738);
        }
    }

    public long getGid() {
        return this.gid;
    }

    public void setGid(long gid) {
        if (PatchProxy.isSupport(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "c91b7f8060830fff19f33750531edf08", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "c91b7f8060830fff19f33750531edf08", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.gid = gid;
        }
    }

    public long[] getUidArray() {
        return this.uidArray;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes the caller makes to it show
     * through getUidArray.
     */
    public void setUidArray(long[] uidArray) {
        this.uidArray = uidArray;
    }

    public long getMid() {
        return this.mid;
    }

    public void setMid(long mid) {
        if (PatchProxy.isSupport(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "e20ae5a5934b0b334d2c1efefc8e4e7a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "e20ae5a5934b0b334d2c1efefc8e4e7a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mid = mid;
        }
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

    public int getAddCount() {
        return this.addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f13902cb0a04cca41fa02972b748331a", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f13902cb0a04cca41fa02972b748331a", new Class[0], byte[].class);
        }
        setUri(13172738);
        // Wire layout is long, long, short, byte, int, which is 8+8+2+1+4 = 23 bytes of fields.
        // Unlike PMsgStatusAdd, there is no direction byte between deviceType and addCount.
        pushInt64(this.gid);
        pushInt64(this.mid);
        pushShort(this.svid);
        pushByte(this.deviceType);
        pushInt(this.addCount);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "33993567f482a717ed2c2e6857762aa1", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "33993567f482a717ed2c2e6857762aa1", new Class[]{byte[].class}, Void.TYPE);
            // Required since there is no else branch; otherwise the fields would also be popped
            // after the dispatched call.
            return;
        }
        // The base class takes the bytes first. The five pops must match the pushes in order and
        // width, or every later field is read from the wrong position.
        super.unmarshall(bs);
        this.gid = popInt64();
        this.mid = popInt64();
        this.svid = popShort();
        this.deviceType = popByte();
        this.addCount = popInt();
    }
}

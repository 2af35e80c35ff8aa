/*
 * Packs a user id, a message id, svid, deviceType, direction and addCount into a protocol packet
 * and restores them from bytes. Setters fill the fields, marshall writes them under URI 13172737,
 * and unmarshall gives the bytes to ProtoPacket before popping the fields in the same order. The
 * constructor, marshall, unmarshall and the uid and mid setters first ask PatchProxy whether an
 * implementation is registered on changeQuickRedirect. If one is, they run it instead of their own
 * body.
 */
package com.sankuai.xm.proto.msgbox.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PMsgStatusAdd extends ProtoPacket {
    /**
     * Static, so one value serves every instance, and every PatchProxy.isSupport call in this
     * class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private long mid;//消息id
    private short svid;
    private byte deviceType;//DeviceType
    private byte direction;
    private int addCount;

    public PMsgStatusAdd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89348e80a706d66afd92797f24b5b00f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89348e80a706d66afd92797f24b5b00f", new Class[0], Void.TYPE);
        } else {
            // Set at construction so even an unfilled packet carries its type; when the
            // constructor is dispatched, this line does not run.
            setUriOnly(13172737);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "d1e4e6640828796c8e97abeca4289ab0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "d1e4e6640828796c8e97abeca4289ab0", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getMid() {
        return this.mid;
    }

    public void setMid(long mid) {
        if (PatchProxy.isSupport(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "822eb3bb47155b555f8cfcdf9cea1cc7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "822eb3bb47155b555f8cfcdf9cea1cc7", new Class[]{Long.TYPE}, Void.TYPE);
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

    public byte getDirection() {
        return this.direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public int getAddCount() {
        return this.addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11589d73185d659742ed7d927a9e9152", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11589d73185d659742ed7d927a9e9152", new Class[0], byte[].class);
        }
        // Same value as the constructor; keep the two equal or a sent packet would carry a
        // different type than a new one.
        setUri(13172737);
        // Push order is the wire layout: long, long, short, byte, byte, int. That is 8+8+2+1+1+4 =
        // 24 bytes of fields, and unmarshall must pop exactly this sequence.
        pushInt64(this.uid);
        pushInt64(this.mid);
        pushShort(this.svid);
        pushByte(this.deviceType);
        pushByte(this.direction);
        pushInt(this.addCount);
        // Every push must come before this call, which yields the returned array.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "8656cc305611b31c04484803a77315b1", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "8656cc305611b31c04484803a77315b1", new Class[]{byte[].class}, Void.TYPE);
            // Needed because this branch has no else; without it the pops below would also run
            // after the dispatched code.
            return;
        }
        // The base class takes the bytes first, and the pops then follow push order, so swapping
        // deviceType and direction here would give each the other's byte.
        super.unmarshall(bs);
        this.uid = popInt64();
        this.mid = popInt64();
        this.svid = popShort();
        this.deviceType = popByte();
        this.direction = popByte();
        this.addCount = popInt();
    }
}

/*
 * Packs a user id, message id, svid, deviceType, an isU2S flag and addCount into a protocol packet
 * under URI 13172747 and restores them from bytes. Setters fill the fields, marshall pushes them
 * after setting the URI again, and unmarshall hands the bytes to ProtoPacket before popping each
 * field in the same order. The constructor, marshall, unmarshall and the uid and mid setters first
 * let PatchProxy run an implementation registered on changeQuickRedirect, skipping their own body
 * when one applies.
 */
package com.sankuai.xm.proto.msgbox.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PPubMsgStatusAdd extends ProtoPacket {
    /**
     * Static; one value is consulted by every guarded method of every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;//用户
    private long mid;//消息id
    private short svid;
    private byte deviceType;//DeviceType
    private boolean isU2S;
    private int addCount;

    public PPubMsgStatusAdd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28b6966614cd691489f6f93cf5d8a84c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28b6966614cd691489f6f93cf5d8a84c", new Class[0], Void.TYPE);
        } else {
            // Same URI as marshall uses; changing one without the other would give new and sent
            // packets different types.
            setUriOnly(13172747);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "99d6036b5276f5200a5d1ace4594ce4e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "99d6036b5276f5200a5d1ace4594ce4e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getMid() {
        return this.mid;
    }

    public void setMid(long mid) {
        if (PatchProxy.isSupport(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "1cf0dd66f34337d80545895b22e05716", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "1cf0dd66f34337d80545895b22e05716", new Class[]{Long.TYPE}, Void.TYPE);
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

    public boolean isU2S() {
        return this.isU2S;
    }

    public void setU2S(boolean isU2S) {
        this.isU2S = isU2S;
    }

    public int getAddCount() {
        return this.addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a288ccf9f593e13faeab761f2a58edd2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a288ccf9f593e13faeab761f2a58edd2", new Class[0], byte[].class);
        }
        // Set again before pushing so the packet is written under this type's URI, matching the
        // constructor.
        setUri(13172747);
        pushInt64(this.uid);
        pushInt64(this.mid);
        pushShort(this.svid);
        pushByte(this.deviceType);
        // Layout is long, long, short, byte, bool, int. The flag sits where PMsgStatusAdd carries
        // its direction byte, and unmarshall must read it back with popBool at the same point.
        pushBool(this.isU2S);
        pushInt(this.addCount);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "5597f36b7b9cb5ce5cbdc139dbef05a8", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "5597f36b7b9cb5ce5cbdc139dbef05a8", new Class[]{byte[].class}, Void.TYPE);
            // Required since the dispatch branch has no else; without it the pops would run too.
            return;
        }
        // ProtoPacket gets the bytes first, and then each pop reads the next field, so reordering
        // any two lines here assigns both values wrongly.
        super.unmarshall(bs);
        this.uid = popInt64();
        this.mid = popInt64();
        this.svid = popShort();
        this.deviceType = popByte();
        this.isU2S = popBool();
        this.addCount = popInt();
    }
}

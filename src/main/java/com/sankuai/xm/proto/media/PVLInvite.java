/*
 * Carries an invite to a group call: an int vlid, the sender's uid and one-byte device type, an
 * array of peer uids, an audio-only flag and a timestamp. marshall tags it with
 * ProtoMediaIds.URI_MEDIA_PVL_INVITE and pushes the six fields, and unmarshall pops them in the
 * same order. Methods that check PatchProxy give the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport is true. The peer uid array is kept by reference from setPeerUids or
 * popInt64Array until it is marshalled or read.
 */
package com.sankuai.xm.proto.media;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PVLInvite extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean audioOnly;
    /**
     * One byte on the wire, unlike the short deviceType in PVisitorLogin.
     */
    private byte deviceType;
    /**
     * Written and read as one array with pushInt64Array and popInt64Array rather than element by
     * element.
     */
    private long[] peerUids;
    private long timestamp;
    private long uid;
    /**
     * First field on the wire, ahead of uid.
     */
    private int vlid;


    public PVLInvite() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc6ffe4e752971ba9d87a8a9459d3a52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc6ffe4e752971ba9d87a8a9459d3a52", new Class[0], Void.TYPE);
        }
    }

    public int getVlid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.vlid;
    }

    public void setVlid(int vlid) {
        this.vlid = vlid;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "b4706aba584f8f4f10d1bb57aed5ccca", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "b4706aba584f8f4f10d1bb57aed5ccca", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long[] getPeerUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.peerUids;
    }

    public void setPeerUids(long[] peerUids) {
        this.peerUids = peerUids;
    }

    public boolean isAudioOnly() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.audioOnly;
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public long getTimestamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.timestamp;
    }

    /**
     * setTimestamp and setUid both check PatchProxy, and a taken dispatch skips the assignment;
     * the other setters always assign.
     */
    public void setTimestamp(long timestamp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "4de9a1008b9b7244120f46afde52ad23", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "4de9a1008b9b7244120f46afde52ad23", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.timestamp = timestamp;
        }
    }

    /**
     * The fields go out in declaration order vlid, uid, deviceType, peerUids, audioOnly,
     * timestamp, then super.marshall returns the bytes; every push must come before that return.
     */
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fe00ff959d645f1d7657ddd97edfd46", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fe00ff959d645f1d7657ddd97edfd46", new Class[0], byte[].class);
        }
        setUri(ProtoMediaIds.URI_MEDIA_PVL_INVITE);
        pushInt(this.vlid);
        pushInt64(this.uid);
        pushByte(this.deviceType);
        // The array is pushed whole, so its length travels with this packet and the fields after
        // it still line up when read back.
        pushInt64Array(this.peerUids);
        pushBool(this.audioOnly);
        pushInt64(this.timestamp);
        return super.marshall();
    }

    /**
     * super.unmarshall(bs) must run before the pops so they read from bs, and the pops copy
     * marshall's order.
     */
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "dde6c879c124206839a3996897d839de", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "dde6c879c124206839a3996897d839de", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.vlid = popInt();
        this.uid = popInt64();
        this.deviceType = popByte();
        // Replaces any array held before with the one popped from bs.
        this.peerUids = popInt64Array();
        this.audioOnly = popBool();
        this.timestamp = popInt64();
    }

    /**
     * Example output: PVLInvite{vlid=3, uid=7, deviceType=1, peerUids=[10, 11], audioOnly=true,
     * timestamp=0}; Arrays.toString prints the peer uids as a list and prints null when none were
     * set.
     */
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4fb1a05d4c924736ec708d2b486f8f7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4fb1a05d4c924736ec708d2b486f8f7", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PVLInvite{");
        sb.append("vlid=").append(this.vlid);
        sb.append(", uid=").append(this.uid);
        // With the cast the byte prints as a number, so 1 gives deviceType=1.
        sb.append(", deviceType=").append((int) this.deviceType);
        sb.append(", peerUids=").append(Arrays.toString(this.peerUids));
        sb.append(", audioOnly=").append(this.audioOnly);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append('}');
        return sb.toString();
    }
}

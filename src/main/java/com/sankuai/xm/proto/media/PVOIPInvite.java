/*
 * Carries a one-to-one call invite: the caller's uid, the invited peerUid and an audio-only flag.
 * marshall tags the packet with ProtoMediaIds.URI_MEDIA_PVOIP_INVITE and writes uid, peerUid,
 * audioOnly in that order, and unmarshall reads them back in the same order from a received
 * buffer. Methods that check PatchProxy skip their own body when PatchProxy.isSupport is true and
 * return what PatchProxy.accessDispatch gives. All three fields start at 0 or false.
 */
package com.sankuai.xm.proto.media;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PVOIPInvite extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean audioOnly;
    private long peerUid;
    private long uid;


    public PVOIPInvite() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72125d39d8fa024d587f59e5f00e27bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72125d39d8fa024d587f59e5f00e27bd", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    /**
     * Like setPeerUid, this setter's assignment happens only when PatchProxy does not take the
     * call.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "0b27b0cc0bfa39744daefc4ea0df1004", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "0b27b0cc0bfa39744daefc4ea0df1004", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getPeerUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.peerUid;
    }

    /**
     * The dispatch branch leaves peerUid unchanged, so a later marshall sends the value it had
     * before.
     */
    public void setPeerUid(long peerUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "d25b6c5fcb4a9cd081c6f9df3fe6d9da", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "d25b6c5fcb4a9cd081c6f9df3fe6d9da", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.peerUid = peerUid;
        }
    }

    public boolean isAudioOnly() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.audioOnly;
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    /**
     * Both uids are pushed as 64-bit values before the boolean, and super.marshall runs last to
     * build the returned bytes; adding a field means pushing it here and popping it at the same
     * position in unmarshall.
     */
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ac7df4ced6f6f65eed5bb25424ea669", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ac7df4ced6f6f65eed5bb25424ea669", new Class[0], byte[].class);
        }
        setUri(ProtoMediaIds.URI_MEDIA_PVOIP_INVITE);
        pushInt64(this.uid);
        pushInt64(this.peerUid);
        pushBool(this.audioOnly);
        return super.marshall();
    }

    /**
     * super.unmarshall(bs) loads the buffer first, then the two popInt64 calls take uid before
     * peerUid, matching marshall; swapping them would swap caller and callee.
     */
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "d433f12376302aef2ece082474b2e61e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "d433f12376302aef2ece082474b2e61e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.uid = popInt64();
        this.peerUid = popInt64();
        this.audioOnly = popBool();
    }

    /**
     * Prints the three fields in wire order, for example PVOIPInvite{uid=7, peerUid=9,
     * audioOnly=false}.
     */
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5854019f70a4a3df9964052bb22e3972", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5854019f70a4a3df9964052bb22e3972", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PVOIPInvite{");
        sb.append("uid=").append(this.uid);
        sb.append(", peerUid=").append(this.peerUid);
        sb.append(", audioOnly=").append(this.audioOnly);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Packet with two sets of POnlineUItem, online and onlineFailed, sent under
 * URI_ONLINE_PONLINE_SYNC_RES. marshall pushes online then onlineFailed with pushSet. unmarshall
 * lets the base parse first and then pops the sets in the same order with popSet, passing each
 * call a fresh POnlineUItem. marshall, unmarshall and toString first consult PatchProxy and return
 * the dispatched result when it is supported.
 */
package com.sankuai.xm.proto.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class POnlineSyncRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decoded first. It has the same element type as onlineFailed, so only its position in the
     * payload separates the two sets.
     */
    private Set<POnlineUItem> online;
    private Set<POnlineUItem> onlineFailed;

    public POnlineSyncRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "167f16c5e4731b0b711b94c49d81f639", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "167f16c5e4731b0b711b94c49d81f639", new Class[0], Void.TYPE);
        }
    }

    public Set<POnlineUItem> getOnline() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.online;
    }

    public void setOnline(Set<POnlineUItem> online) {
        this.online = online;
    }

    public Set<POnlineUItem> getOnlineFailed() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.onlineFailed;
    }

    public void setOnlineFailed(Set<POnlineUItem> onlineFailed) {
        this.onlineFailed = onlineFailed;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aa45f22aa3e40f8585d89b6917e03c0", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aa45f22aa3e40f8585d89b6917e03c0", new Class[0], byte[].class);
        }
        setUri(OnlineUris.URI_ONLINE_PONLINE_SYNC_RES);
        // The order online then onlineFailed must match the pops in unmarshall. Swapping one side
        // alone would swap the contents of the two sets.
        pushSet(this.online);
        pushSet(this.onlineFailed);
        return super.marshall();
    }

    public void unmarshall(byte[] from) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "636ef3b671bd11aff4e41c88b09a0cff", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "636ef3b671bd11aff4e41c88b09a0cff", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(from);
        // Both sets are replaced by freshly decoded ones, so earlier contents never carry over
        // into a reused packet.
        this.online = popSet(new POnlineUItem());
        this.onlineFailed = popSet(new POnlineUItem());
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8f0e8f79e4900d515b727551403f882", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8f0e8f79e4900d515b727551403f882", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("POnlineSyncRes={");
        // Both sets are printed in full through their own toString, and a null set shows as null.
        sb.append("online=").append(this.online);
        sb.append(", onlineFailed=").append(this.onlineFailed);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Packet carrying two maps, online and offline, each from a PNodeAddress to a set of POnlineUItem
 * entries. marshall stamps URI_ONLINE_PONLINE_SYNC and pushes online before offline with
 * pushMap16WithData32. unmarshall runs the base parse and decodes the maps in that same order with
 * popMap16WithSet32Value. The two maps have the same shape, so order alone decides which is which:
 * swapping either side would load the online entries into offline.
 */
package com.sankuai.xm.proto.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.proto.transport.PNodeAddress;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class POnlineSync extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decoded second. On unmarshall both maps are replaced wholesale, never merged into the
     * previous contents.
     */
    private Map<PNodeAddress, Set<POnlineUItem>> offline;
    private Map<PNodeAddress, Set<POnlineUItem>> online;

    public POnlineSync() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b1e44dfdd305f70223cea80adacd669", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b1e44dfdd305f70223cea80adacd669", new Class[0], Void.TYPE);
        }
    }

    public Map<PNodeAddress, Set<POnlineUItem>> getOnline() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.online;
    }

    public void setOnline(Map<PNodeAddress, Set<POnlineUItem>> online) {
        this.online = online;
    }

    public Map<PNodeAddress, Set<POnlineUItem>> getOffline() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.offline;
    }

    public void setOffline(Map<PNodeAddress, Set<POnlineUItem>> offline) {
        this.offline = offline;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a4b31c1f17f40f9fb4f6fbbbabe9c26", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a4b31c1f17f40f9fb4f6fbbbabe9c26", new Class[0], byte[].class);
        }
        setUri(OnlineUris.URI_ONLINE_PONLINE_SYNC);
        // online must go first because unmarshall relies on position to tell the two maps apart.
        pushMap16WithData32(this.online);
        pushMap16WithData32(this.offline);
        return super.marshall();
    }

    public void unmarshall(byte[] from) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "198472dd820fd36cb9476c4924acc60e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "198472dd820fd36cb9476c4924acc60e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(from);
        // A fresh PNodeAddress and POnlineUItem are passed to each pop. The resulting maps replace
        // any earlier values of online and offline.
        this.online = popMap16WithSet32Value(new PNodeAddress(), new POnlineUItem());
        this.offline = popMap16WithSet32Value(new PNodeAddress(), new POnlineUItem());
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15c9f01fa18c62216fb54155fdae0a88", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15c9f01fa18c62216fb54155fdae0a88", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("POnlineSync{");
        // Each map is appended whole through its own toString. A null map prints as null, and
        // large maps produce long output.
        sb.append("online=").append(this.online);
        sb.append(", offline=").append(this.offline);
        sb.append('}');
        return sb.toString();
    }
}

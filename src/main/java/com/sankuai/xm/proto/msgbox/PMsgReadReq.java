/*
 * Holds a read request naming two users, fromUid and toUid, and serializes them to or from a byte
 * payload through ProtoPacket. marshall sets the URI and pushes both longs; unmarshall hands the
 * payload to the base class and pops them in the same order. The constructor, setters, marshall,
 * unmarshall and toString each check PatchProxy first. When a replacement is registered, they
 * defer to it instead of running their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PMsgReadReq extends ProtoPacket {
    /**
     * Passed to PatchProxy.isSupport in every guarded method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid;
    private long toUid;

    public PMsgReadReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e533b30975ff71653eda605eba90760c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e533b30975ff71653eda605eba90760c", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6860809b80ffad18e66e1bf86f9d9f5c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6860809b80ffad18e66e1bf86f9d9f5c", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return this.toUid;
    }

    /**
     * Returns without assigning when a replacement handles the call, so toUid keeps its previous
     * value.
     */
    public void setToUid(long toUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "52a7ef4e471131c816382d45e8a4fa83", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "52a7ef4e471131c816382d45e8a4fa83", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0ebee6a2db9144b9bca1c355740e8f9", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0ebee6a2db9144b9bca1c355740e8f9", new Class[0], byte[].class);
        }
        // Pushes fromUid before toUid after setting the URI, and unmarshall reads them back in
        // that order. A packet built with fromUid 7 and toUid 9 therefore decodes to the same
        // pair.
        this.setUri(13238278);
        this.pushInt64(fromUid);
        this.pushInt64(toUid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "5a8dea204624e29b89b8f93da539d54d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "5a8dea204624e29b89b8f93da539d54d", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Both fields are longs, so reversing these two pops would still decode without error but
        // would swap the two UIDs.
        super.unmarshall(payload);
        this.fromUid = this.popInt64();
        this.toUid = this.popInt64();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2448400f738d2521235d63674d743e5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2448400f738d2521235d63674d743e5", new Class[0], String.class);
        }
        // Output looks like PMsgReadReq{fromUid=7, toUid=9}.
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgReadReq{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Carries a uid and a client timestamp as two longs in a ProtoPacket of type 196611. marshall
 * pushes uid then clientTimestamp and lets the base class build the bytes. unmarshall gives the
 * data to the base class and pops both longs in that order. Apart from the two getters, every
 * method first asks PatchProxy whether a replacement is registered and dispatches to it when one
 * is.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginPing extends ProtoPacket {
    /**
     * Static hook shared by all instances and passed into every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long uid;
    /**
     * Nothing here fills or checks clientTimestamp, so it stays 0 unless setClientTimestamp or
     * unmarshall sets it.
     */
    private long clientTimestamp;

    public PLoginPing() {
        // A patched constructor runs through accessDispatch; with no assignments here, both fields
        // start at 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5031419d34d651c5b3a32088e50a4488", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5031419d34d651c5b3a32088e50a4488", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles setUid, the return leaves uid unchanged unless the patch writes it.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(uid)}, this, changeQuickRedirect, false, "dc91550effa400b479e7f1bbd9828bd6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(uid)}, this, changeQuickRedirect, false, "dc91550effa400b479e7f1bbd9828bd6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public long getClientTimestamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clientTimestamp;
    }

    public void setClientTimestamp(long clientTimestamp) {
        Exist.b(Exist.a() ? 1 : 0);
        // The same rule holds here: a patched call returns before the field is assigned.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(clientTimestamp)}, this, changeQuickRedirect, false, "10c0c649850d7e00998fc497894706a6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(clientTimestamp)}, this, changeQuickRedirect, false, "10c0c649850d7e00998fc497894706a6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.clientTimestamp = clientTimestamp;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8f955f0005fd9e0009bf8797d2e8b4d", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8f955f0005fd9e0009bf8797d2e8b4d", new Class[0], byte[].class);
        }
        // Both values are longs written uid first. Swapping them here without swapping the pops in
        // unmarshall would exchange the two when they are read back.
        setUri(196611);
        pushInt64(this.uid);
        pushInt64(this.clientTimestamp);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f268c9b4342fafc5a9f3bf8a6a5bd197", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f268c9b4342fafc5a9f3bf8a6a5bd197", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the data first, and then the two longs are popped in marshall's
        // order.
        super.unmarshall(data);
        this.uid = popInt64();
        this.clientTimestamp = popInt64();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6046837397ba2934b8e242b835fbf0f7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6046837397ba2934b8e242b835fbf0f7", new Class[0], String.class);
        }
        // The output names both fields, separated by spaces and wrapped in braces after the
        // PLoginPing tag.
        StringBuilder sb = new StringBuilder("PLoginPing={");
        sb.append(" uid=").append(this.uid);
        sb.append(" clientTimestamp=").append(this.clientTimestamp);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Defines a push acknowledgement packet that carries one user id and turns it into bytes and back
 * through ProtoPacket's push and pop helpers. marshall stamps the URI, pushes uid, then lets the
 * base class build the array; unmarshall lets the base class read the data first and then pops
 * uid, so both sides must keep the same field order. Every non-trivial method first asks
 * PatchProxy whether a replacement is registered for it and, if so, returns the dispatched result
 * instead of running its own body.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PPushAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;

    public PPushAck() {
        // Unlike the setters, the constructor does not return after dispatching, but no body
        // follows, so uid keeps its default of 0 either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e39304a4214b563c14bcff7e09243fce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e39304a4214b563c14bcff7e09243fce", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "2980e441f5c41ee036e6bb856d92ef3e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "2980e441f5c41ee036e6bb856d92ef3e", new Class[]{Long.TYPE}, Void.TYPE);
            // Returning here means a patched setter never assigns this.uid itself.
            return;
        }
        this.uid = uid;
    }

    public byte[] marshall() {
        byte[] marshall;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "449b89574820a7474f7d7ee426d7a1bd", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "449b89574820a7474f7d7ee426d7a1bd", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed; unmarshall never checks it against the
        // incoming data.
        setUri(19726339);
        pushInt64(this.uid);
        marshall = super.marshall();
        return marshall;
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c1862bf8e86a939b43a2e3352c85269a", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c1862bf8e86a939b43a2e3352c85269a", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        // Popped as int64 right after the base class read, mirroring the single pushInt64 in
        // marshall; any added field must take the same position in both methods.
        this.uid = popInt64();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ba9c37e05f07efa6c77442197ca2d13", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ba9c37e05f07efa6c77442197ca2d13", new Class[0], String.class);
        }
        // For uid 42 this yields PPushAck{uid=42}.
        StringBuilder sb = new StringBuilder("PPushAck{");
        sb.append("uid=").append(this.uid);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Ping packet carrying one millisecond timestamp. The URI is set once in the constructor with
 * setUriOnly, and marshall calls alloc rather than setUri before it pushes requestStamp. Both
 * unmarshall overloads read the base part and then pop that single int64. build stamps a new ping
 * with the current time, and PBasePong.build copies that stamp into its reply so the two can be
 * compared.
 */
package com.sankuai.xm.protobase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PBasePing extends ProtoPacket {
    private static final int URI = BaseUris.URI_BASE_PING;
    /**
     * Starts null by Java default; every PatchProxy check here passes it, including the static one
     * in build.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Epoch milliseconds when created through build; 0 if it is never set.
     */
    private long requestStamp;

    public PBasePing() {
        super();
        // On dispatch the return skips setUriOnly, which leaves the URI to whatever the
        // replacement does.
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "c12bfab235458c66afe022d872a42c18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "c12bfab235458c66afe022d872a42c18", new Class[0], Void.TYPE);
            return;
        }
        setUriOnly(URI);
    }

    /**
     * Unlike the setter, this getter makes no PatchProxy check.
     */
    public long getRequestStamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return requestStamp;
    }

    public void setRequestStamp(long requestStamp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(requestStamp)}, this, this.changeQuickRedirect, false, "2538d9fd6537d95f1ea998b9de042649", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestStamp)}, this, this.changeQuickRedirect, false, "2538d9fd6537d95f1ea998b9de042649", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestStamp = requestStamp;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "88a4cfb0dc528fef19fbfee1192acfc9", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "88a4cfb0dc528fef19fbfee1192acfc9", new Class[0], byte[].class);
        }
        // alloc comes before the push; marshall stores no URI itself and depends on the
        // constructor's setUriOnly.
        super.alloc();
        pushInt64(requestStamp);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, this.changeQuickRedirect, false, "f7429b3b61166a8894ae8f97c7d5c470", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, this.changeQuickRedirect, false, "f7429b3b61166a8894ae8f97c7d5c470", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base part is read first, then the eight-byte stamp.
        super.unmarshall(data);
        requestStamp = popInt64();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buffer}, this, this.changeQuickRedirect, false, "851a8b6f7476f9178a8bbee47d35729a", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, this.changeQuickRedirect, false, "851a8b6f7476f9178a8bbee47d35729a", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // Same decoding as the byte[] overload but reading from buffer; both must stay in step
        // with marshall.
        super.unmarshall(buffer);
        requestStamp = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "56b806e50b35d75e75c7e773a3d69a49", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "56b806e50b35d75e75c7e773a3d69a49", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PBasePing{");
        sb.append("requestStamp=").append(requestStamp);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Passes null as the target because the method is static. The stamp goes through
     * setRequestStamp and its own PatchProxy check, so a replacement there can change what is
     * stored.
     */
    public static PBasePing build() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dfca503f3cd7fcfe17a71315ccc2bd30", 4611686018427387904L, new Class[0], PBasePing.class)) {
            return (PBasePing) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dfca503f3cd7fcfe17a71315ccc2bd30", new Class[0], PBasePing.class);
        }
        PBasePing ping = new PBasePing();
        ping.setRequestStamp(System.currentTimeMillis());
        return ping;
    }
}

/*
 * Carries one millisecond timestamp in the round-trip-time request packet. build creates a packet
 * stamped with System.currentTimeMillis through setRequestStamp. marshall sets the RTT request URI
 * and pushes the stamp as a 64-bit value, and unmarshall reads it back after the superclass has
 * parsed the data. PBaseRTTRes.build copies this stamp into its reply. Every method except the
 * getter first lets PatchProxy route the call to a registered patch.
 */
package com.sankuai.xm.proto.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PBaseRTTReq extends ProtoPacket {

    private static final int URI = NewBaseUris.URI_BASE_RTT_REQ;
    /**
     * Static patch hook handed to each PatchProxy call in this class, including the static build.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds milliseconds from System.currentTimeMillis when set by build, and zero until something
     * sets it.
     */
    private long requestStamp;

    public PBaseRTTReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "819556463e2492d17ed10ab370aacc85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "819556463e2492d17ed10ab370aacc85", new Class[0], Void.TYPE);
        }
    }

    public long getRequestStamp() {
        return requestStamp;
    }

    public void setRequestStamp(long requestStamp) {
        // The long is boxed into a Long to fit PatchProxy's Object[] arguments, while Long.TYPE
        // describes the primitive parameter. When a patch takes the call, the field is left for
        // the patch to handle.
        if (PatchProxy.isSupport(new Object[]{new Long(requestStamp)}, this, changeQuickRedirect, false, "38d33f51f9b4d59b625f010b2e80beda", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestStamp)}, this, changeQuickRedirect, false, "38d33f51f9b4d59b625f010b2e80beda", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestStamp = requestStamp;
        }
    }

    @Override
    public byte[] marshall() {
        byte[] marshall;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7ae8e930edd48714e490c09c9c3a0e4", 4611686018427387904L, new Class[0], byte[].class)) {
            marshall = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7ae8e930edd48714e490c09c9c3a0e4", new Class[0], byte[].class);
        } else {
            setUri(URI);
            // pushInt64 carries the full long, so a stamp such as 5000000000, which is too large
            // for an int, keeps all its digits.
            pushInt64(requestStamp);
            marshall = super.marshall();
        }
        return marshall;
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7d5dd41adbfd2d327a9b692868ba8ebc", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7d5dd41adbfd2d327a9b692868ba8ebc", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        // The superclass parses first, then the single 64-bit stamp is popped, matching the one
        // pushInt64 in marshall.
        this.requestStamp = popInt64();
    }

    @Override
    public String toString() {
        String sb;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db3771a65d18bd45e21a7d27e008fdc7", 4611686018427387904L, new Class[0], String.class)) {
            sb = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db3771a65d18bd45e21a7d27e008fdc7", new Class[0], String.class);
        } else {
            StringBuilder sb2 = new StringBuilder("PBaseRTTReq{");
            sb2.append("requestStamp=").append(requestStamp);
            sb2.append('}');
            sb = sb2.toString();
        }
        return sb;
    }

    public static PBaseRTTReq build() {
        PBaseRTTReq req;
        // Because build is static, PatchProxy receives null as the target and true as the static
        // flag.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0fb24f5ca8959669f03b95c791e6f48a", 4611686018427387904L, new Class[0], PBaseRTTReq.class)) {
            req = (PBaseRTTReq) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0fb24f5ca8959669f03b95c791e6f48a", new Class[0], PBaseRTTReq.class);
        } else {
            req = new PBaseRTTReq();
            // Stamping through the setter rather than the field means a patch on setRequestStamp
            // also affects packets made by build.
            req.setRequestStamp(System.currentTimeMillis());
        }
        return req;
    }
}

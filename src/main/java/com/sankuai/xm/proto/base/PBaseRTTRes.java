/*
 * Carries the round-trip-time reply, which holds the request's original timestamp plus the
 * responder's own timestamp, both in milliseconds. build takes a received PBaseRTTReq, copies its
 * stamp into requestStamp, and sets responseStamp from System.currentTimeMillis. marshall sets the
 * RTT response URI and pushes the two stamps as 64-bit values, request first. unmarshall lets the
 * superclass parse and then pops them in the same order. The constructor, setters, marshall,
 * unmarshall, toString and build each defer to a registered PatchProxy patch when one is present.
 */
package com.sankuai.xm.proto.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PBaseRTTRes extends ProtoPacket {

    private static final int URI = NewBaseUris.URI_BASE_RTT_RES;
    /**
     * Static patch hook passed to every PatchProxy call in this class, static build included.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Echoes the request packet's stamp so the reply carries the sender's original time.
     */
    private long requestStamp;
    /**
     * The responder's clock reading, taken when build ran.
     */
    private long responseStamp;

    public PBaseRTTRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccc9e521e717a1ebd73b198ebd7b3183", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccc9e521e717a1ebd73b198ebd7b3183", new Class[0], Void.TYPE);
        }
    }

    public long getRequestStamp() {
        return requestStamp;
    }

    public void setRequestStamp(long requestStamp) {
        // As in the request class, the long is boxed for PatchProxy's argument array, with
        // Long.TYPE naming the primitive parameter type.
        if (PatchProxy.isSupport(new Object[]{new Long(requestStamp)}, this, changeQuickRedirect, false, "13724038d1476b4e75884bd7b8430486", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestStamp)}, this, changeQuickRedirect, false, "13724038d1476b4e75884bd7b8430486", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestStamp = requestStamp;
        }
    }

    public long getResponseStamp() {
        return responseStamp;
    }

    public void setResponseStamp(long responseStamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(responseStamp)}, this, changeQuickRedirect, false, "c20d827267405ab1939bf5ced0883be9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(responseStamp)}, this, changeQuickRedirect, false, "c20d827267405ab1939bf5ced0883be9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.responseStamp = responseStamp;
        }
    }

    @Override
    public byte[] marshall() {
        byte[] marshall;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a70d77af21471367d8f3e231ee6a8cf", 4611686018427387904L, new Class[0], byte[].class)) {
            marshall = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a70d77af21471367d8f3e231ee6a8cf", new Class[0], byte[].class);
        } else {
            setUri(URI);
            // The request stamp goes out before the response stamp, and unmarshall pops them in
            // that order. Because both are longs, swapping either side would exchange the values
            // without any error.
            pushInt64(requestStamp);
            pushInt64(responseStamp);
            marshall = super.marshall();
        }
        return marshall;
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9462fe17ad41d44ad68f5ce2a4b8fdd4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9462fe17ad41d44ad68f5ce2a4b8fdd4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        // Pops mirror marshall's order: first the echoed request stamp, then the response stamp.
        this.requestStamp = popInt64();
        this.responseStamp = popInt64();
    }

    @Override
    public String toString() {
        String sb;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a88dc6b6b6e26f3c15c4c88ffb0dbf91", 4611686018427387904L, new Class[0], String.class)) {
            sb = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a88dc6b6b6e26f3c15c4c88ffb0dbf91", new Class[0], String.class);
        } else {
            StringBuilder sb2 = new StringBuilder("PBaseRTTRes{");
            sb2.append("requestStamp=").append(requestStamp);
            // Unlike the other packets' toString, a comma separates the fields, and no byte
            // decoding is needed.
            sb2.append(", responseStamp=").append(responseStamp);
            sb2.append('}');
            sb = sb2.toString();
        }
        return sb;
    }

    public static PBaseRTTRes build(PBaseRTTReq reqPacket) {
        PBaseRTTRes res;
        // reqPacket must be non-null when no patch handles the call, because its getter is called
        // below.
        if (PatchProxy.isSupport(new Object[]{reqPacket}, null, changeQuickRedirect, true, "c41bc9648d106985865fca3c77d82707", 4611686018427387904L, new Class[]{PBaseRTTReq.class}, PBaseRTTRes.class)) {
            res = (PBaseRTTRes) PatchProxy.accessDispatch(new Object[]{reqPacket}, null, changeQuickRedirect, true, "c41bc9648d106985865fca3c77d82707", new Class[]{PBaseRTTReq.class}, PBaseRTTRes.class);
        } else {
            res = new PBaseRTTRes();
            // For example, a request stamped 1000 and built into a reply while the clock reads
            // 1040 yields requestStamp 1000 and responseStamp 1040. Both values pass through the
            // patchable setters.
            res.setRequestStamp(reqPacket.getRequestStamp());
            res.setResponseStamp(System.currentTimeMillis());
        }
        return res;
    }
}

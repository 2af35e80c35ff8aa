/*
 * Builds and parses the exchange acknowledgement packet, which is a status code followed by a
 * trace appkey byte array, on top of ProtoPacket. marshall tags the packet with the
 * acknowledgement URI, pushes status and then the appkey, and returns the superclass's bytes.
 * unmarshall has the superclass read the data and then pops the two fields in that same order. The
 * constructor and each override defer to a registered PatchProxy patch when one exists, returning
 * its result in place of the local body.
 */
package com.sankuai.xm.proto.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PBaseExchangeRes extends ProtoPacket {

    private static final int URI = NewBaseUris.URI_BASE_EXCHANGE_ACK;
    /**
     * Static patch hook consulted at the start of the constructor, marshall, unmarshall and
     * toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int status;
    private byte[] traceAppkey;

    public PBaseExchangeRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ed69c39e7a631a41853be1c695144c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ed69c39e7a631a41853be1c695144c6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        byte[] marshall;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d4a977c44505513e9421f964b78e096", 4611686018427387904L, new Class[0], byte[].class)) {
            marshall = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d4a977c44505513e9421f964b78e096", new Class[0], byte[].class);
        } else {
            // setUri runs before the pushes on every call, so the acknowledgement code is applied
            // however the object was created. super.marshall must come last, after both fields are
            // pushed.
            setUri(URI);
            pushInt(status);
            pushBytes(traceAppkey);
            marshall = super.marshall();
        }
        return marshall;
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "93cff2b40bfc84cd8369f20b0572f47a", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "93cff2b40bfc84cd8369f20b0572f47a", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Field reads start only after the superclass has consumed the data. The
        // status-then-appkey order has to match what marshall pushes.
        super.unmarshall(data);
        this.status = popInt();
        this.traceAppkey = popBytes();
    }

    @Override
    public String toString() {
        String sb;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3651520fc3f3764708dc5bf44b4769f2", 4611686018427387904L, new Class[0], String.class)) {
            sb = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3651520fc3f3764708dc5bf44b4769f2", new Class[0], String.class);
        } else {
            StringBuilder sb2 = new StringBuilder("PBaseExchangeRes{");
            sb2.append("status=").append(status);
            // Decoding uses the platform default charset and requires a non-null traceAppkey.
            sb2.append("traceAppkey=").append(new String(this.traceAppkey));
            sb2.append('}');
            sb = sb2.toString();
        }
        return sb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getTraceAppkey() {
        return traceAppkey;
    }

    public void setTraceAppkey(byte[] traceAppkey) {
        this.traceAppkey = traceAppkey;
    }
}

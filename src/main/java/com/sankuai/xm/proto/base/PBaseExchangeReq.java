/*
 * Builds and parses the exchange request packet, which is a version number followed by a trace
 * appkey byte array, using ProtoPacket's push/pop encoding. marshall sets the request URI, pushes
 * the fields and lets the superclass produce the bytes. unmarshall lets the superclass parse first
 * and then pops the fields in the same order. Each overridden method, and the constructor, first
 * asks PatchProxy whether a replacement is registered; if one is, its result is used instead of
 * the body.
 */
package com.sankuai.xm.proto.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PBaseExchangeReq extends ProtoPacket {

    private static final int URI = NewBaseUris.URI_BASE_EXCHANGE_REQ;
    /**
     * This static hook is passed to every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int version;
    private byte[] traceAppkey;

    public PBaseExchangeReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "778a75821e62896ced35b1577993929d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "778a75821e62896ced35b1577993929d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        byte[] bytes;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5923ef61b31a52c710ab0d3fc25eab3", 4611686018427387904L, new Class[0], byte[].class)) {
            bytes = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5923ef61b31a52c710ab0d3fc25eab3", new Class[0], byte[].class);
        } else {
            // The URI is set on each marshall, so a packet made with the no-argument constructor
            // gets its code here. The fields must be pushed before super.marshall returns the
            // bytes.
            setUri(URI);
            pushInt(version);
            pushBytes(traceAppkey);
            bytes = super.marshall();
        }
        return bytes;
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f40821bc2f143121f2fecf40799267f9", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f40821bc2f143121f2fecf40799267f9", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The superclass parses the data first, and only then are the fields below popped. Their
        // int-then-bytes order mirrors marshall and must change together with it.
        super.unmarshall(data);
        version = popInt();
        traceAppkey = popBytes();

    }

    @Override
    public String toString() {
        String sb;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca64a401b80f264d9ab1a21b0523a6e8", 4611686018427387904L, new Class[0], String.class)) {
            sb = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca64a401b80f264d9ab1a21b0523a6e8", new Class[0], String.class);
        } else {
            StringBuilder sb2 = new StringBuilder("PBaseExchangeReq{");
            sb2.append("version=").append(version);
            // new String decodes the bytes with the platform default charset and needs traceAppkey
            // to be non-null.
            sb2.append("traceAppkey=").append(new String(traceAppkey));
            sb2.append('}');
            sb = sb2.toString();
        }
        return sb;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public byte[] getTraceAppkey() {
        return traceAppkey;
    }

    public void setTraceAppkey(byte[] traceAppkey) {
        this.traceAppkey = traceAppkey;
    }
}

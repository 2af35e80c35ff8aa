/*
 * Builds the monitor query response packet under URI_MON_QUERY_RES, with no body fields of its
 * own. marshall sets the uri and returns whatever ProtoPacket.marshall builds, and unmarshall only
 * passes the bytes to ProtoPacket. Each method here, including the constructor, can be replaced by
 * a patch held in changeQuickRedirect through the PatchProxy check at its top.
 */
package com.sankuai.xm.proto.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PMonQueryRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PMonQueryRes() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea3f54cffcb3d7fd181ff35c3df2153d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea3f54cffcb3d7fd181ff35c3df2153d", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public byte[] marshall() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17aea26f007d897f589c507f35bdc83c", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17aea26f007d897f589c507f35bdc83c", new Class[0], byte[].class);
        }
        // Only the uri tells this packet apart from PMonQueryReq, since neither marshalls any
        // fields.
        setUri(PMonUris.URI_MON_QUERY_RES);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b4f565c5e088d0757ab8251ff7c4d05c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b4f565c5e088d0757ab8251ff7c4d05c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Nothing is read past what the base class decodes, so no field of this class is filled
        // from data.
        super.unmarshall(data);
    }

    @Override
    public String toString() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "837f5b63c171bca3a419278509fa8369", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "837f5b63c171bca3a419278509fa8369", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PMonQueryRes{");
        sb.append("}");
        return sb.toString();
    }
}

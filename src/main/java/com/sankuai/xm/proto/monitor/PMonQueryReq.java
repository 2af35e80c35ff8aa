/*
 * Builds the monitor query request packet, which has no body fields: marshall stamps
 * URI_MON_QUERY_REQ and lets ProtoPacket produce the bytes, and unmarshall hands all parsing to
 * ProtoPacket. Each method first asks PatchProxy whether a patch stored in changeQuickRedirect
 * takes the call, and if so returns the patch's result instead of running its own body.
 */
package com.sankuai.xm.proto.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * Description:监控查询
 */
public class PMonQueryReq extends ProtoPacket {
    /**
     * Static and shared by all instances; it is what every PatchProxy check below consults.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PMonQueryReq() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05ceae3755b5a2d14c431d6aceb2fcf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05ceae3755b5a2d14c431d6aceb2fcf1", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public byte[] marshall() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f99f3751d2f81205c841e57ec37cad3e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f99f3751d2f81205c841e57ec37cad3e", new Class[0], byte[].class);
        }
        // The uri is set before super.marshall() so the bytes it returns are built under the
        // request uri; nothing is pushed after it.
        setUri(PMonUris.URI_MON_QUERY_REQ);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "212575d5c58238918b95f8ac29ad2f42", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "212575d5c58238918b95f8ac29ad2f42", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
    }

    @Override
    public String toString() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdaf86a86009a2dc23570c9ce6b400d8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdaf86a86009a2dc23570c9ce6b400d8", new Class[0], String.class);
        }
        // No fields exist, so only the braces follow the tag.
        StringBuilder sb = new StringBuilder();
        sb.append("PMonQureryReq{");
        sb.append("}");
        return sb.toString();
    }
}

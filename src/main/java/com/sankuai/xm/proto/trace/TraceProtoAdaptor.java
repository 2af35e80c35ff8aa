/*
 * Turns any ProtoPacket into a trace-wrapped request. marshall copies the packet's uuid and ctid
 * onto a new PBaseTraceReq, stores the packet's own encoding as the payload and returns the
 * wrapper's encoding. The class keeps no state of its own, so callers use the static method
 * without an instance.
 */
package com.sankuai.xm.proto.trace;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class TraceProtoAdaptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TraceProtoAdaptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3890cd337a07da292625027ccec41c00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3890cd337a07da292625027ccec41c00", new Class[0], Void.TYPE);
        }
    }

    public static byte[] marshall(ProtoPacket packet) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{packet}, null, changeQuickRedirect, true, "dd5e1387a24db85a36894bf3ae4df44e", 4611686018427387904L, new Class[]{ProtoPacket.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{packet}, null, changeQuickRedirect, true, "dd5e1387a24db85a36894bf3ae4df44e", new Class[]{ProtoPacket.class}, byte[].class);
        }
        // reqid is not set on this path, so the wrapper carries the int default 0.
        PBaseTraceReq req = new PBaseTraceReq();
        req.setUuid(packet.getUuid());
        req.setCtid(packet.getCtid());
        // The inner packet is encoded first, so its uri and fields are fixed inside the payload
        // before the wrapper adds uuid and ctid around it.
        req.setData(packet.marshall());
        return req.marshall();
    }
}

/*
 * Heartbeat sent over the bridge with one load figure. marshall tags the packet with
 * URI_BRIDGE_PING, pushes load and returns ProtoPacket's bytes. unmarshall has ProtoPacket take in
 * the payload and then pops load back. When PatchProxy reports a replacement, each overridden
 * method delegates to it and skips its own body. The matching reply is PBridgePong, which carries
 * no body.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * bridge ping
 */
public class PBridgePing extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only field in the body; it stays 0 unless setLoad is called before marshall or unmarshall
     * fills it.
     */
    private int load;

    public PBridgePing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3543f67fe4551bec3df92a9fdaf3ae82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3543f67fe4551bec3df92a9fdaf3ae82", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffd458d1dfa635a9dc23c1ec8fbeaf27", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffd458d1dfa635a9dc23c1ec8fbeaf27", new Class[0], byte[].class);
        }
        setUri(BridgeUris.URI_BRIDGE_PING);
        // Exactly one int follows the header, and unmarshall pops exactly one int, so adding a
        // field here needs a matching pop in unmarshall.
        pushInt(getLoad());

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "85442d00f3f5c7ed2a2be8f884ff3c8a", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "85442d00f3f5c7ed2a2be8f884ff3c8a", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(payload);
        // Popped after super.unmarshall, in the same position it was pushed in marshall.
        setLoad(popInt());
    }

    public int getLoad() {
        Exist.b(Exist.a() ? 1 : 0);
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }
}

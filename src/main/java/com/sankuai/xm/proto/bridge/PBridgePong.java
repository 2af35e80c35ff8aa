/*
 * Reply to a ping, made of the header alone. marshall only sets URI_BRIDGE_PONG and lets
 * ProtoPacket build the bytes, and unmarshall only passes the payload to ProtoPacket. Each
 * overridden method checks PatchProxy first and runs a replacement instead of its body when one is
 * installed. The class has no fields of its own, so nothing is pushed or popped.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * bridge pong
 */
public class PBridgePong extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PBridgePong() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad2781bef4915f0761fc7b8e8c47c47c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad2781bef4915f0761fc7b8e8c47c47c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5499f16f48f9ec0c1047b5a8378d08cb", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5499f16f48f9ec0c1047b5a8378d08cb", new Class[0], byte[].class);
        }
        // No push comes between setting the URI and super.marshall, so the packet body is empty.
        setUri(BridgeUris.URI_BRIDGE_PONG);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        // The if/else gives the same effect as the early return used in the other packets: the
        // base unmarshall runs only when no replacement is installed.
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "a2ef95f6c46efb68caad4cb75fae16de", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "a2ef95f6c46efb68caad4cb75fae16de", new Class[]{byte[].class}, Void.TYPE);
        } else {
            super.unmarshall(payload);
        }
    }
}

/*
 * Carries the one-field reply to a bridge registration. marshall tags the packet with
 * URI_BRIDGE_REG_RES, pushes rescode and returns ProtoPacket's bytes. unmarshall lets ProtoPacket
 * take in the payload first and then pops rescode. Each overridden method hands the call to a
 * PatchProxy replacement when one is installed. The body layout is identical to PBridgeBizRegRes,
 * so the URI is what tells a receiver which registration is being answered.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * bridge reg res
 */
public class PBridgeRegRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds 0 until set or filled by unmarshall; this class gives no meaning to particular values.
     */
    private int rescode;

    public PBridgeRegRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ea51f8cc08b6c44e1497c013e263d4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ea51f8cc08b6c44e1497c013e263d4d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c82ea1e49d42dc9f20d1ca7e0f00ae1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c82ea1e49d42dc9f20d1ca7e0f00ae1", new Class[0], byte[].class);
        }
        // Stamped before the push so every marshalled instance of this class is tagged as a
        // registration reply.
        setUri(BridgeUris.URI_BRIDGE_REG_RES);

        // A single int is the whole body, matching the single popInt in unmarshall.
        pushInt(getRescode());

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "400d54ffcd91d030fa75b188e0eb8db4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "400d54ffcd91d030fa75b188e0eb8db4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base unmarshall must run first so popInt reads from the payload it has just taken
        // in.
        super.unmarshall(payload);

        setRescode(popInt());
    }

    public int getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }
}

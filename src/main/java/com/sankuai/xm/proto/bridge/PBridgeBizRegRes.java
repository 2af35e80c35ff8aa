/*
 * Carries the one-field reply to a business registration. marshall tags the packet with
 * URI_BRIDGE_BIZ_REG_RES, pushes rescode and returns ProtoPacket's bytes. unmarshall lets
 * ProtoPacket take the payload first and then pops rescode. Each overridden method defers to a
 * PatchProxy replacement when one is installed. The layout matches PBridgeRegRes field for field,
 * so only the URI tells the two replies apart.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 服务注册结果
 */
public class PBridgeBizRegRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 0 until set or unmarshalled; any meaning of particular values is left to the
     * code that reads it.
     */
    private int rescode; // 注册结果

    public PBridgeBizRegRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c1dcbb0aac97893891de8a9c8d08f49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c1dcbb0aac97893891de8a9c8d08f49", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97cbef6efe797346ca8c50f0e8410021", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97cbef6efe797346ca8c50f0e8410021", new Class[0], byte[].class);
        }
        // Setting the URI on each call, before pushing, keeps outgoing replies tagged correctly
        // even if the instance was reused after an unmarshall.
        setUri(BridgeUris.URI_BRIDGE_BIZ_REG_RES);

        pushInt(getRescode());

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "1212056cc053b80a973ecef6a21a2585", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "1212056cc053b80a973ecef6a21a2585", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must take in the payload before popInt, otherwise the single pop has
        // nothing to read from.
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

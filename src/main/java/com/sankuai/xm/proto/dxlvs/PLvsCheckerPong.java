/*
 * Represents the reply to a checker ping, which has no body fields. marshall only sets
 * URI_DXLVS_PLVS_CHECKER_PONG before the base class builds the bytes, and unmarshall hands the
 * buffer straight to the base class. Without a patch, toString yields PLvsCheckerPong={}. Each
 * method asks PatchProxy first and returns the replacement's result when one is registered.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PLvsCheckerPong extends ProtoPacket {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PLvsCheckerPong() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d41ab58e7c663c9e6e3723f589e53bbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d41ab58e7c663c9e6e3723f589e53bbf", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5540b56fd8f8ae260ba50219ae7b4594", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5540b56fd8f8ae260ba50219ae7b4594", new Class[0], byte[].class);
        }
        // Setting the URI is the only work here; no fields are pushed, so the base class encodes
        // just what it holds itself.
        setUri(DxlvsUris.URI_DXLVS_PLVS_CHECKER_PONG);
        return super.marshall();
    }

    /**
     * Takes a ByteBuffer, unlike the byte[] unmarshall of the other packet classes here; there is
     * nothing to pop after the base parse.
     */
    public void unmarshall(ByteBuffer buff) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buff}, this, changeQuickRedirect, false, "0799f0c3369cd80a6aa4f8942bc119aa", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buff}, this, changeQuickRedirect, false, "0799f0c3369cd80a6aa4f8942bc119aa", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        super.unmarshall(buff);
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bc7595e3807e74c1f56f306a520787f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bc7595e3807e74c1f56f306a520787f", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PLvsCheckerPong={");
        sb.append('}');
        return sb.toString();
    }

}

/*
 * Builds and parses a packet that carries no fields of its own. marshall only stamps URI 131082
 * and lets ProtoPacket produce the bytes, and unmarshall only runs the base parsing. The
 * constructor, marshall, unmarshall and toString each first ask PatchProxy whether a patch takes
 * over that method. If one does, the patch's result is used and the local body is skipped.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLvsPong extends ProtoPacket {

    /**
     * robust回修静态变量
     */
    public static ChangeQuickRedirect changeQuickRedirect;



    /**
     * A patch that claims the constructor is dispatched after the object already exists; the
     * instance has no fields of its own to initialise.
     */
    public PLvsPong () {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82aa9297d12939273a7f83a5279cfeaf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82aa9297d12939273a7f83a5279cfeaf", new Class[0], Void.TYPE);
        }

    }





        @Override
    public byte[] marshall () {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca4f299b141c8119c4b6e6d6cebfdfaa", 4611686018427387904L, new Class[0], byte[].class)) {
            result = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca4f299b141c8119c4b6e6d6cebfdfaa", new Class[0], byte[].class);
        } else {
            

            // Set on each call just before super.marshall builds the bytes; no fields are pushed,
            // so the packet is only what the base class writes.
            setUri(131082);

            result = super.marshall();
        }
        return result;
    }

    @Override
    public void unmarshall (byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "636b2fea3247329719e8c115a9b748ed", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "636b2fea3247329719e8c115a9b748ed", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Nothing is popped after the base parsing, matching marshall, which pushes nothing.
            super.unmarshall(bs);

            

        }
    }





    public String toString(){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4edb783c4f4f7afc392eab2840d279da", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4edb783c4f4f7afc392eab2840d279da", new Class[0], String.class);
        } else {
            // Yields PLvsPong={} because the class has no fields to print.
            StringBuilder result = new StringBuilder("PLvsPong=").append("{").append('}');

            return result.toString();
        }
    }
}

/*
 * Wraps one opaque byte array as a protocol packet and converts it to wire bytes and back through
 * the push/pop and marshall/unmarshall methods inherited from ProtoPacket. marshall sets a fixed
 * URI, pushes the array and lets the base class build the bytes. unmarshall lets the base class
 * parse its own part first and then pops the array. The constructor, marshall, unmarshall and
 * toString first offer the call to PatchProxy with changeQuickRedirect; when isSupport accepts it,
 * accessDispatch's result is used and the body is skipped.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PCRCustomInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference: setData stores the caller's array and getData returns that same array, so
     * a later change made by either side shows up in the next marshall or toString.
     */
    private byte[] data;

    public PCRCustomInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7c413ab9ddfee477dc578bf3fc5683e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7c413ab9ddfee477dc578bf3fc5683e", new Class[0], Void.TYPE);
        }
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04a3a46c9dc22d5b1fa0b76f17fe35f8", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04a3a46c9dc22d5b1fa0b76f17fe35f8", new Class[0], byte[].class);
        }
        // The URI and the pushed field must be in place before super.marshall() builds the result,
        // so this order cannot change.
        setUri(27525170);
        pushBytes(this.data);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "94feea7a993c65b5a459699b7d468595", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "94feea7a993c65b5a459699b7d468595", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class reads its part first, so popBytes starts where marshall's pushBytes
        // began.
        super.unmarshall(in);
        this.data = popBytes();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d52f18ffa591d0a90554afb9ee8360cd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d52f18ffa591d0a90554afb9ee8360cd", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PCRCustomInfo{");
        // Arrays.toString prints a null array as "null" and {1, 2} as "[1, 2]", giving
        // PCRCustomInfo{data=[1, 2]}.
        sb.append("data=").append(Arrays.toString(this.data));
        sb.append('}');
        return sb.toString();
    }
}

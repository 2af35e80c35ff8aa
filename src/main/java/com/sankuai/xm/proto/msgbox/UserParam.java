/*
 * A small packet that carries a uid and a group flag under URI 13238301. The flag is stored as
 * isGroup but read and written through getGroup and setGroup. marshall pushes uid and then the
 * flag. The two unmarshall overloads, one for a byte array and one for a ByteBuffer, both hand the
 * input to the base class and then pop the same two fields in the same order. Methods that check
 * PatchProxy give the call to changeQuickRedirect when a replacement is supported.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class UserParam extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private boolean isGroup;

    public UserParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6e6f0bc4874511fbc84f75a6733488f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6e6f0bc4874511fbc84f75a6733488f", new Class[0], Void.TYPE);
        } else {
            // Sets the URI at construction; marshall sets the same value again.
            setUriOnly(13238301);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is supported, the patch handles the call in place of the assignment below.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "eb6341bd4b322c5b9da46b9281dc32fa", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "eb6341bd4b322c5b9da46b9281dc32fa", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public boolean getGroup() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isGroup;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f2209fb0649d62c171b998028282794", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f2209fb0649d62c171b998028282794", new Class[0], byte[].class);
        }
        // Must match the URI used in the constructor.
        setUri(13238301);
        pushInt64(this.uid);
        // The flag goes after uid, and both unmarshall overloads rely on that order.
        pushBool(this.isGroup);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "aef671ee783321ab4e3c007be762dff6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "aef671ee783321ab4e3c007be762dff6", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must load data before popInt64 can read uid from it.
        super.unmarshall(data);
        this.uid = popInt64();
        this.isGroup = popBool();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "221e01e43601ffdc29c031f8eaf7ef97", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "221e01e43601ffdc29c031f8eaf7ef97", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // Matches the byte-array overload field for field; any change to the wire layout has to be
        // made in marshall and in both overloads.
        super.unmarshall(buffer);
        this.uid = popInt64();
        this.isGroup = popBool();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17be8daaa1584a59bce8f3260e78dfe2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17be8daaa1584a59bce8f3260e78dfe2", new Class[0], String.class);
        }
        // Prints the flag under its field name isGroup, not under the accessor name.
        StringBuilder sb = new StringBuilder("UserParam{");
        sb.append("uid=").append(this.uid);
        sb.append(", isGroup=").append(this.isGroup);
        sb.append('}');
        return sb.toString();
    }
}

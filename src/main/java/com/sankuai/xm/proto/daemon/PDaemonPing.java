/*
 * Encodes a single short health value as a protocol packet through the base ProtoPacket push/pop
 * calls. marshall sets uri 65545, pushes health and returns super.marshall(). Both unmarshall
 * overloads pass their input to the base class and pop that one short back. Each method that
 * checks PatchProxy runs an installed replacement instead of its own body when one is reported.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

public class PDaemonPing extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private short health;

    /**
     * No setup happens beyond the patch check, so health starts at 0.
     */
    public PDaemonPing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "054025393581eec6d02a49acb8752ee8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "054025393581eec6d02a49acb8752ee8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the same field that setHealth writes and that both unmarshall overloads fill.
     */
    public short getHelth() {
        return this.health;
    }

    public void setHealth(short health) {
        this.health = health;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f1f298153c96fd371411a7eba9e48b1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f1f298153c96fd371411a7eba9e48b1", new Class[0], byte[].class);
        }
        // The payload is only this one short. A field added here needs a matching pop, in the same
        // position, in both unmarshall overloads.
        setUri(65545);
        pushShort(this.health);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "5aefc6a0bbadc47456c371c7f14813e4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "5aefc6a0bbadc47456c371c7f14813e4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the bytes first, and health is then popped as a short to mirror
        // marshall.
        super.unmarshall(bs);
        this.health = popShort();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "3f0622406a0b14d5763be89f4b87b8ef", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "3f0622406a0b14d5763be89f4b87b8ef", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        super.unmarshall(buffer);
        // Mirrors the byte[] overload for input that is already in a ByteBuffer.
        this.health = popShort();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2adb1747479421c8990eb2ff007e3d72", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2adb1747479421c8990eb2ff007e3d72", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PDaemonPing{");
        // A health of 7 prints as PDaemonPing{health=7}.
        sb.append("health=").append((int) this.health);
        sb.append('}');
        return sb.toString();
    }
}

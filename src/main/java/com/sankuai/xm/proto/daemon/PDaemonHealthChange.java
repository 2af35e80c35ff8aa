/*
 * Carries a health value for a given svid and id as a protocol packet built on the base
 * ProtoPacket push/pop calls. marshall sets the packet uri, pushes svid, id and health in that
 * order and returns super.marshall(). Both unmarshall overloads hand their input to the base class
 * and then pop the same three fields in the same order, so the writer and the reader stay in step.
 * Each method that checks PatchProxy runs an installed replacement instead of its own body when
 * one is reported.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

public class PDaemonHealthChange extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private short health;
    private long id;
    private int svid;

    /**
     * The constructor does nothing beyond the patch check, so svid, id and health stay at 0 until
     * they are set or unmarshalled.
     */
    public PDaemonHealthChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94ba166029e5bdc714be8a0b5454fc3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94ba166029e5bdc714be8a0b5454fc3e", new Class[0], Void.TYPE);
        }
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public int getSvid() {
        return this.svid;
    }

    public short getHealth() {
        return this.health;
    }

    public void setHealth(short health) {
        this.health = health;
    }

    /**
     * Unlike the other setters, setId goes through the patch check; when a replacement runs, this
     * method does not assign this.id.
     */
    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a879f0016a5a5e8244b1c34e2443f3d0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a879f0016a5a5e8244b1c34e2443f3d0", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public long getId() {
        return this.id;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1272bf17814ac8ff029b23d7e5cbedb3", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1272bf17814ac8ff029b23d7e5cbedb3", new Class[0], byte[].class);
        }
        // 65546 is the uri for this packet type. The values after it are pushed as int, int64 and
        // short in exactly this order, because both unmarshall methods pop them as popInt,
        // popInt64 and popShort.
        setUri(65546);
        pushInt(this.svid);
        pushInt64(this.id);
        pushShort(this.health);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "8ac85463690d31c6281eddd9dcf20c2f", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "8ac85463690d31c6281eddd9dcf20c2f", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class receives the bytes before any pop, and the fields are then read back in
        // marshall's order; reordering either side would decode each field from another field's
        // position.
        super.unmarshall(bs);
        this.svid = popInt();
        this.id = popInt64();
        this.health = popShort();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "b5db418ef6bc56f669cbd1c8c90678cc", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "b5db418ef6bc56f669cbd1c8c90678cc", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // Same field order as the byte[] overload, for input that is already in a ByteBuffer.
        super.unmarshall(buffer);
        this.svid = popInt();
        this.id = popInt64();
        this.health = popShort();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2759d3f0481b6958462fb8dbb40d68d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2759d3f0481b6958462fb8dbb40d68d", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PDaemonHealthChange{");
        sb.append("svid=").append(this.svid);
        sb.append(",id=").append(this.id);
        // Example: svid 3, id 42 and health 1 give PDaemonHealthChange{svid=3,id=42, health=1}.
        // The cast sends health through append(int), so it prints as a number.
        sb.append(", health=").append((int) this.health);
        sb.append('}');
        return sb.toString();
    }
}

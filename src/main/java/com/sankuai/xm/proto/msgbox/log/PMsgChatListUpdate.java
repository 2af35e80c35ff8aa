/*
 * Describes one change to a chat list entry as a packet with URI 13172757, made of four long
 * values (uid, buddyUid, mid, cts), a short svid and a byte operation. marshall pushes them in
 * that order and unmarshall pops them in the same order, so any new field has to be added at the
 * same position in both. The setters for the four long fields first check PatchProxy and let
 * changeQuickRedirect handle the call when a replacement is supported; the setters for svid and
 * operation assign directly. The class has no toString of its own.
 */
package com.sankuai.xm.proto.msgbox.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgChatListUpdate extends ProtoPacket {
    /**
     * Static and shared by all instances. Every PatchProxy check in this class passes it, and this
     * class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private long buddyUid;
    private long mid;
    private long cts;
    private short svid;
    private byte operation;

    public PMsgChatListUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8b2660b8890a270d9135702e9682b79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8b2660b8890a270d9135702e9682b79", new Class[0], Void.TYPE);
        } else {
            // Puts the URI on a new packet. The same value is set again in marshall.
            setUriOnly(13172757);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is supported, the patch runs in place of the assignment.
        if(PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "7668a636e1ce8167853754554a7d5128", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "7668a636e1ce8167853754554a7d5128", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getBuddyUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return buddyUid;
    }

    public void setBuddyUid(long buddyUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(buddyUid)}, this, changeQuickRedirect, false, "fd1a41bf37b977c17c2ae4be4757f232", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Long(buddyUid)}, this, changeQuickRedirect, false, "fd1a41bf37b977c17c2ae4be4757f232", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.buddyUid = buddyUid;
        }
    }

    public long getMid() {
        Exist.b(Exist.a() ? 1 : 0);
        return mid;
    }

    public void setMid(long mid) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "b8a99005cdeb142ab5a9931f8df5af0f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Long(mid)}, this, changeQuickRedirect, false, "b8a99005cdeb142ab5a9931f8df5af0f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mid = mid;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f7f76883739fcf5f1fa7d23bb241706c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f7f76883739fcf5f1fa7d23bb241706c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public byte getOperation() {
        Exist.b(Exist.a() ? 1 : 0);
        return operation;
    }

    public void setOperation(byte operation) {
        this.operation = operation;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76ae9f8cf4070972131cab5c61ef403", 4611686018427387904L, new Class[0], byte[].class)){
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76ae9f8cf4070972131cab5c61ef403", new Class[0], byte[].class);
        } else {
            // Sets the URI first so the base class builds the packet under this value, then pushes
            // the body.
            setUri(13172757);
            // The four 64-bit values come first, then svid, then the single operation byte.
            // unmarshall depends on this exact sequence.
            pushInt64(uid);
            pushInt64(buddyUid);
            pushInt64(mid);
            pushInt64(cts);
            pushShort(svid);
            pushByte(operation);
            // Returns the array that the base class builds from the pushed values.
            return super.marshall();
        }
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles the call, no field is read from data.
        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a2f3fd3370291b3734bd554ed67369b6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a2f3fd3370291b3734bd554ed67369b6", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class takes in the bytes first; the pops that follow must run in the same
            // order as the pushes in marshall.
            super.unmarshall(data);
            this.uid = popInt64();
            this.buddyUid = popInt64();
            this.mid = popInt64();
            this.cts = popInt64();
            // svid is read as a short after the four longs. Reading it in any other position would
            // shift operation onto the wrong byte.
            this.svid = popShort();
            this.operation = popByte();
        }
    }
}

/*
 * Encodes and decodes a uid and a stamp under URI 196622, reading them back in the same order they
 * are written. Both fields are longs, so only their position on the wire tells them apart, and
 * marshall and unmarshall must change together. As in the other packets, a registered PatchProxy
 * replacement takes over a method and its own body is skipped.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDetectClientAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long stamp;
    public long uid;

    public PDetectClientAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89fbba7c614fd1317fdedf7c2d1c9615", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89fbba7c614fd1317fdedf7c2d1c9615", new Class[0], Void.TYPE);
            // When patched, the early return skips the zeroing below, but both fields still start
            // at Java's default of 0.
            return;
        }
        this.uid = 0L;
        this.stamp = 0L;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10edeca24aca10dbbcabbab62b731d21", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10edeca24aca10dbbcabbab62b731d21", new Class[0], byte[].class);
        }
        setUri(196622);
        // For example, uid 7 and stamp 100 are pushed as 7 then 100. A reader that popped stamp
        // first would get stamp 7 and uid 100, with no error raised.
        pushInt64(this.uid);
        pushInt64(this.stamp);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "cfc07785af5280f999e3b7208e36deeb", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "cfc07785af5280f999e3b7208e36deeb", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        // These pops mirror the pushes in marshall, uid first.
        this.uid = popInt64();
        this.stamp = popInt64();
    }
}

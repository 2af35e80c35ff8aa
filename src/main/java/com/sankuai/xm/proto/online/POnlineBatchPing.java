/*
 * Carries one loginId plus a map from long keys to sets of TripletUid, encoded as a ProtoPacket.
 * marshall stamps URI_ONLINE_PONLINE_BATCH_PING, pushes loginId and then the map, and hands off to
 * the base marshall. unmarshall lets the base parse first and then pops the same two fields in the
 * same order. marshall, unmarshall and toString first ask PatchProxy whether a replacement is
 * supported, and if so they return its dispatched result instead of running the body.
 */
package com.sankuai.xm.proto.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.proto.transport.TripletUid;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class POnlineBatchPing extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long loginId;
    /**
     * toString reads size() without a null check, so this must be set or decoded before the packet
     * is logged.
     */
    private Map<Long, Set<TripletUid>> users;

    public POnlineBatchPing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2da89d199c22728018c6546fdb60b949", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2da89d199c22728018c6546fdb60b949", new Class[0], Void.TYPE);
        }
    }

    public long getLoginId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.loginId;
    }

    public void setLoginId(long loginId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the patch check accepts, the dispatched call stands in for the assignment and
        // returns, so this method leaves loginId unchanged.
        if (PatchProxy.isSupport(new Object[]{new Long(loginId)}, this, changeQuickRedirect, false, "f144cc6ae00f408effb601a441c6fce6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(loginId)}, this, changeQuickRedirect, false, "f144cc6ae00f408effb601a441c6fce6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.loginId = loginId;
    }

    public Map<Long, Set<TripletUid>> getUsers() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.users;
    }

    public void setUsers(Map<Long, Set<TripletUid>> users) {
        this.users = users;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de788b00731ed8fda7766e56cd5fa48c", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de788b00731ed8fda7766e56cd5fa48c", new Class[0], byte[].class);
        }
        // The URI is set before any push. The two pushes fix the wire order as loginId then users,
        // and unmarshall must mirror that order.
        setUri(OnlineUris.URI_ONLINE_PONLINE_BATCH_PING);
        pushInt64(this.loginId);
        pushMap32WithData32(this.users);
        return super.marshall();
    }

    public void unmarshall(byte[] from) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "776da03c8b5a7913c9beabd53d0d4348", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "776da03c8b5a7913c9beabd53d0d4348", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(from);
        this.loginId = popInt64();
        // Long.valueOf(0) and a new TripletUid are passed as key and element arguments. The
        // decoded map replaces whatever users held before.
        this.users = popMap32WithSet32Value(Long.valueOf(0), new TripletUid());
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbf790b15337c71f1995f8a630322315", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbf790b15337c71f1995f8a630322315", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("POnlineBatchPing={");
        sb.append("loginId=").append(this.loginId);
        // Only the key count is printed: a map with 3 keys shows users.size=3 however many
        // TripletUids each set holds.
        sb.append(" users.size=").append(this.users.size());
        sb.append('}');
        return sb.toString();
    }
}

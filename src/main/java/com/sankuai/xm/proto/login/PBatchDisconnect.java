/*
 * Sends or receives a set of TripletUid users in one packet under URI_LOGIN_PBATCH_DISCONNECT.
 * marshall stamps the URI, pushes the set and hands off to ProtoPacket to build the bytes.
 * unmarshall reverses that and fills users from the incoming data. The constructor, marshall,
 * unmarshall and toString first ask PatchProxy whether to redirect the call, and when it does,
 * their own bodies do not run.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.proto.transport.TripletUid;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Set;

/**
 * 批量断开踢用户下线
 */
public class PBatchDisconnect extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Users covered by the batch. The field is null until setUsers or unmarshall assigns it, and
     * setUsers stores the caller's set object itself.
     */
    private Set<TripletUid> users;

    public PBatchDisconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1e0c9422d272a5ed4e9c75ac2b82c19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1e0c9422d272a5ed4e9c75ac2b82c19", new Class[0], Void.TYPE);
        }
    }

    public Set<TripletUid> getUsers() {
        return this.users;
    }

    public void setUsers(Set<TripletUid> users) {
        this.users = users;
    }

    @Override
    public byte[] marshall() {
        // When PatchProxy.isSupport is true, the dispatched result is returned and nothing below
        // runs, so no URI or set is pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a4f703ff0033d02cc658496c3313aa", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a4f703ff0033d02cc658496c3313aa", new Class[0], byte[].class);
        }
        // The URI and the set must be pushed before super.marshall() is called, because that call
        // produces the returned array.
        setUri(LoginUris.URI_LOGIN_PBATCH_DISCONNECT);
        pushSet32(this.users);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "47090631a4d6017eaf21f5a428e0ac8e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "47090631a4d6017eaf21f5a428e0ac8e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // ProtoPacket takes the raw data first, and only then is the body read.
        super.unmarshall(data);
        // One popSet32 mirrors the single pushSet32 in marshall, so on both sides the body is only
        // the user set.
        this.users = popSet32(new TripletUid());
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a8360483bd0afece4f9b9aa168ffabb", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a8360483bd0afece4f9b9aa168ffabb", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PBatchDisconnect={");
        sb.append('}');
        return sb.toString();
    }
}

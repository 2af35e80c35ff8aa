/*
 * Encodes a packet that carries only a uid: marshall tags it with URI 196618 and pushes the uid as
 * a long. There is no decoder. A registered PatchProxy replacement takes over the constructor or
 * marshall when present.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLogout extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid;

    public PLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed3eae3448c7f3be3ca6bd5d8df7c9d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed3eae3448c7f3be3ca6bd5d8df7c9d5", new Class[0], Void.TYPE);
        } else {
            this.uid = 0L;
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01200094dc8222f032f1a05fc5e045a1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01200094dc8222f032f1a05fc5e045a1", new Class[0], byte[].class);
        }
        // The URI is set before the single push, and super.marshall() then returns the bytes.
        setUri(196618);
        pushInt64(this.uid);
        return super.marshall();
    }
}

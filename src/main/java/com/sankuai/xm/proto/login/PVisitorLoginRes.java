/*
 * Holds the reply to the visitor login request: a result code, a uid and a cookie, written by
 * marshall after the URI 196625 and read back by unmarshall in the same order resCode, uid,
 * cookie. Methods that check PatchProxy hand the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport is true and skip their own body. Fields stay at 0 or null until set or
 * unmarshalled.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PVisitorLoginRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte[] cookie;
    /**
     * Goes on the wire first, before uid, as a plain int.
     */
    private int resCode;
    private long uid;


    public PVisitorLoginRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64f7f45c0e628219354a405f7a1d2dad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64f7f45c0e628219354a405f7a1d2dad", new Class[0], Void.TYPE);
        }
    }

    public int getResCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    /**
     * Only the uid setter checks PatchProxy; setResCode and setCookie assign directly.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "5c828d0c9553451e92f44b6fcacb5f8c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "5c828d0c9553451e92f44b6fcacb5f8c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte[] getCookie() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cookie;
    }

    public void setCookie(byte[] cookie) {
        this.cookie = cookie;
    }

    /**
     * All three pushes must come before super.marshall, which builds the returned bytes; swapping
     * resCode and uid would make a reader take the code's bytes as the start of the uid.
     */
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8eeb622b73dfd2f4b18626fb7c286e2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8eeb622b73dfd2f4b18626fb7c286e2", new Class[0], byte[].class);
        }
        setUri(196625);
        pushInt(this.resCode);
        pushInt64(this.uid);
        pushBytes(this.cookie);
        return super.marshall();
    }

    /**
     * When the dispatch is taken, the early return leaves every field as it was; otherwise
     * super.unmarshall loads bs and the pops mirror marshall.
     */
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "8e86b374495a06be427378dbb87fba42", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "8e86b374495a06be427378dbb87fba42", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.resCode = popInt();
        this.uid = popInt64();
        this.cookie = popBytes();
    }

    /**
     * Prints the result code first, for example PVisitorLoginRes={resCode=0, uid=5, xsid=...}.
     */
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f19864fc10dfa525a07f7689e235c10", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f19864fc10dfa525a07f7689e235c10", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PVisitorLoginRes={");
        sb.append("resCode=").append(this.resCode);
        sb.append(", uid=").append(this.uid);
        sb.append(", xsid=").append(this.cookie);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Carries a company unbinding record (company id, company name, user id and a timestamp) as a
 * ProtoPacket tagged with CorpUris.URI_CORP_UNBIND. Its body layout (cid, cname, uid, cts) is the
 * same as PCorpBindFinish's, so the only difference in what marshall writes is the URI. marshall
 * sets the URI, pushes the fields and returns the bytes from ProtoPacket.marshall. unmarshall lets
 * the base class take in the bytes and then pops the fields in the same sequence. The constructor,
 * setUid, setCts, marshall, unmarshall and toString each check PatchProxy for a registered
 * redirect and return through it when one exists.
 */
package com.sankuai.xm.proto.corporation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PCorpUnbindFinish extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 公司Id
     */
    private int cid;

    /**
     * 公司名称
     */
    private String cname;

    /**
     * 用户Id
     */
    private long uid;

    /**
     * Like uid, this is a 64-bit field, and it is pushed and popped right after uid as the last
     * item of the body.
     */
    private long cts;

    /**
     * Without a redirect the constructor assigns nothing, so the numeric fields start at zero and
     * cname starts at null until a setter or unmarshall fills them.
     */
    public PCorpUnbindFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7144406bd42bc99ec2895d63e6762a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7144406bd42bc99ec2895d63e6762a6", new Class[0], Void.TYPE);
        }
    }

    public int getCid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    /**
     * This setter consults PatchProxy, while setCid and setCname do not. When a redirect handles
     * the call, uid keeps its old value.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "ab3c990cac20aa597f3bc7db621c3937", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "ab3c990cac20aa597f3bc7db621c3937", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "426879c5795307f18de9fdf47f99d437", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "426879c5795307f18de9fdf47f99d437", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee85f7760021cae438ca51969b464cb5", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee85f7760021cae438ca51969b464cb5", new Class[0], byte[].class);
        }
        // The URI is set first, then cid, cname, uid and cts are pushed. Reordering these pushes
        // without changing unmarshall to match would misread every field after the change.
        setUri(CorpUris.URI_CORP_UNBIND);
        pushInt(this.cid);
        pushString16(this.cname);
        pushInt64(this.uid);
        pushInt64(this.cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "d34b27d42b61c4972576ed54ede070df", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "d34b27d42b61c4972576ed54ede070df", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // super.unmarshall has to run before the pops, since they read the body from the bytes it
        // took in.
        super.unmarshall(bs);
        this.cid = popInt();
        this.cname = popString16();
        this.uid = popInt64();
        this.cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c33257c5491e7243a8cc07b3a01795d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c33257c5491e7243a8cc07b3a01795d", new Class[0], String.class);
        }
        // Prints uid ahead of cid, so the printed order differs from the cid, cname, uid, cts
        // order on the wire.
        StringBuilder sb = new StringBuilder("PCorpUnbindFinish{");
        sb.append("uid=").append(this.uid);
        sb.append(", cid=").append(this.cid);
        sb.append(", cname=").append(this.cname);
        sb.append(", cts=").append(this.cts);
        sb.append('}');
        return sb.toString();
    }
}

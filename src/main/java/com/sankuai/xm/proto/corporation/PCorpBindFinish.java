/*
 * Carries a company binding record (company id, company name, user id and bind time) as a
 * ProtoPacket tagged with CorpUris.URI_CORP_BIND. marshall pushes the four fields into the packet
 * body in a fixed order and lets ProtoPacket.marshall produce the bytes. unmarshall lets
 * ProtoPacket.unmarshall take in the bytes and then pops the same four fields in the same order.
 * The getters and setters only read and write the fields, so a sender fills them before marshall
 * and a receiver reads them after unmarshall. The constructor, setUid, setCts, marshall,
 * unmarshall and toString first ask PatchProxy whether a redirect is registered, and if so they
 * hand the call to it instead of running their own body.
 */
package com.sankuai.xm.proto.corporation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PCorpBindFinish extends ProtoPacket {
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
     * 绑定时间
     */
    private long cts;

    /**
     * When PatchProxy reports a redirect, the constructor dispatches to it. Otherwise nothing is
     * assigned, so cid, uid and cts start at zero and cname starts at null.
     */
    public PCorpBindFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61319f960d099b1df7f43bd0e947ee17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61319f960d099b1df7f43bd0e947ee17", new Class[0], Void.TYPE);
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
     * Unlike setCid and setCname, this setter goes through PatchProxy first, and uid is left
     * unchanged when a redirect handles the call.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "f826399ff09842097d2a7ffbead0ed41", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "f826399ff09842097d2a7ffbead0ed41", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "bc2dda2c63a126ce40eedcf759ddabc8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "bc2dda2c63a126ce40eedcf759ddabc8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b814989e67818a817d341af811e9e48a", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b814989e67818a817d341af811e9e48a", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed. The push order cid, cname, uid, cts must
        // match the pop order in unmarshall, or the receiver reads each field out of place.
        setUri(CorpUris.URI_CORP_BIND);
        pushInt(this.cid);
        pushString16(this.cname);
        pushInt64(this.uid);
        pushInt64(this.cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "101c990bfa15d132de4f4642e1a9a145", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "101c990bfa15d132de4f4642e1a9a145", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must take in the bytes before the pops, because each pop reads the next
        // body field from what it took in.
        super.unmarshall(bs);
        this.cid = popInt();
        this.cname = popString16();
        this.uid = popInt64();
        this.cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6733d9e53401501aeda740f1df2d01b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6733d9e53401501aeda740f1df2d01b", new Class[0], String.class);
        }
        // Prints uid first, which is not the order the fields are marshalled in, so this output
        // does not show the byte layout.
        StringBuilder sb = new StringBuilder("PCorpBindFinish{");
        sb.append("uid=").append(this.uid);
        sb.append(", cid=").append(this.cid);
        sb.append(", cname=").append(this.cname);
        sb.append(", cts=").append(this.cts);
        sb.append('}');
        return sb.toString();
    }
}

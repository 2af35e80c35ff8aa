/*
 * Encodes and decodes the notice that binding to a corporation has finished, made up of an int
 * cid, a cname string, a long uid and a long cts. marshall stamps URI 52494436 and pushes cid,
 * cname, uid and cts in that order; unmarshall pops the same four in the same order, so this order
 * is the packet layout. The unbind packet shares this layout with a URI one higher. The uid and
 * cts setters first defer to PatchProxy when it reports a replacement.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 企业绑定完成
 */
public class PCorpBindFinish extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Packet order follows this declaration order, cid, cname, uid, cts; toString lists uid first,
     * which has no effect on the bytes.
     */
    private int cid;
    private String cname;
    private long uid;
    private long cts;

    public PCorpBindFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2490de8d7ac6c11878ab804d9c9ef117", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2490de8d7ac6c11878ab804d9c9ef117", new Class[0], void.class);
        }
    }

    public int getCid() {
        Exist.b(Exist.a() ? 1 : 0);
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        Exist.b(Exist.a() ? 1 : 0);
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    /**
     * When PatchProxy dispatches, uid is passed boxed as a Long and this method returns without
     * setting the field itself.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "37454d971ad654f8f559796d6ada109b", 6917529027641081856L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "37454d971ad654f8f559796d6ada109b", new Class[]{long.class}, void.class);
            return;
        }

        this.uid = uid;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "8328ec3d8cb61f62ebcf2faa02cce8c3", 6917529027641081856L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "8328ec3d8cb61f62ebcf2faa02cce8c3", new Class[]{long.class}, void.class);
            return;
        }

        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7459f9ef17bc180c2de4dd00c6ebf29c", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7459f9ef17bc180c2de4dd00c6ebf29c", new Class[0], byte[].class);
        }

        // URI 52494436 marks a bind; the unbind packet uses 52494437.
        setUri(52494436);
        pushInt(cid);
        // cname goes through pushString16, so it must be read back with popString16 at the same
        // position.
        pushString16(cname);
        pushInt64(uid);
        pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "40820c588aad092687686186e72ee647", 6917529027641081856L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "40820c588aad092687686186e72ee647", new Class[]{byte[].class}, void.class);
            return;
        }

        // After the base class takes the data, popInt, popString16 and two popInt64 calls mirror
        // the four pushes in marshall one to one.
        super.unmarshall(data);
        cid = popInt();
        cname = popString16();
        uid = popInt64();
        cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11fd8c97ae11339149886cf9fbf62b45", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11fd8c97ae11339149886cf9fbf62b45", new Class[0], String.class);
        }

        StringBuilder sb = new StringBuilder("PCorpBindFinish{");
        sb.append("uid=").append(uid);
        sb.append(", cid=").append(cid);
        sb.append(", cname=").append(cname);
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Encodes and decodes the notice that unbinding from a corporation has finished. The body matches
 * the bind notice field for field, cid, cname, uid and cts, and only the URI differs: 52494437
 * here against 52494436 for binding. marshall pushes the fields after setting the URI and
 * unmarshall pops them in the same order after handing the data to the base class. Like the other
 * packets, each patched method hands off to PatchProxy when a replacement exists.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 企业解绑完成
 */
public class PCorpUnbindFinish extends ProtoPacket {
    /**
     * Shared static hook checked by each PatchProxy.isSupport call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int cid;
    private String cname;
    private long uid;
    private long cts;

    public PCorpUnbindFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d6568bc0a4eb6d0154f13c22f6ad83a", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d6568bc0a4eb6d0154f13c22f6ad83a", new Class[0], void.class);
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
     * A dispatched call gets uid boxed as a Long and skips the assignment below.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "a12b3f01a7f6a3762da5b6fcfa807c9c", 6917529027641081856L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "a12b3f01a7f6a3762da5b6fcfa807c9c", new Class[]{long.class}, void.class);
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
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e6f6551fc1a1c7a9367733462c6d54d4", 6917529027641081856L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e6f6551fc1a1c7a9367733462c6d54d4", new Class[]{long.class}, void.class);
            return;
        }

        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b983c0f8f1a40dbcf835d1d4d812082", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b983c0f8f1a40dbcf835d1d4d812082", new Class[0], byte[].class);
        }

        // This URI is one above the bind notice's, which is the only thing that separates the two
        // packets on the wire.
        setUri(52494437);
        pushInt(cid);
        pushString16(cname);
        pushInt64(uid);
        pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "af92639644999928ac1a4ca678fe7c1c", 6917529027641081856L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "af92639644999928ac1a4ca678fe7c1c", new Class[]{byte[].class}, void.class);
            return;
        }

        // Pop order must stay cid, cname, uid, cts to match marshall; popping uid before cname
        // would misread every field after cid.
        super.unmarshall(data);
        cid = popInt();
        cname = popString16();
        uid = popInt64();
        cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4caff5bf3118658e2a85081dd654e686", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4caff5bf3118658e2a85081dd654e686", new Class[0], String.class);
        }

        // Prints uid first for readability; the order here is independent of the packet layout.
        return "PCorpUnbindFinish{" +
                "uid=" + uid +
                ", cid=" + cid +
                ", cname=" + cname +
                ", cts=" + cts +
                '}';
    }
}

/*
 * Holds three long values, fromUid, msgId and cts, and converts them to and from bytes through
 * ProtoPacket. marshall() tags the packet with URI 13238326 and pushes the three values in that
 * order. unmarshall() lets the base class take the buffer and pops them back in the same order.
 * The constructor, all three setters and the three object methods first ask PatchProxy whether a
 * patch should run instead, while the getters read the fields directly.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * The three fields share names with PKFMsgInsertReq, but nothing here copies values between the
 * two packets; each is filled by its own setters or by unmarshall().
 */
public class PKFMsgInsertRes extends ProtoPacket {
    /**
     * Static hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid;
    private long msgId;
    private long cts;

    public PKFMsgInsertRes() {
        // A patched constructor may run, but there is no return here, so the object is still built
        // with all three fields at zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f441520f84fb1a084a2a25ed89c1f0d",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2f441520f84fb1a084a2a25ed89c1f0d", new Class[0], void.class);
        }
    }

    //----------------------------------------------------------------------------------------------
    //
    //        get
    //
    //----------------------------------------------------------------------------------------------

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    //----------------------------------------------------------------------------------------------
    //
    //        set
    //
    //----------------------------------------------------------------------------------------------

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch is found, it gets the boxed value and the return skips the assignment;
        // setMsgId and setCts below follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false,
                "3c3d4ae07cd81c09d19ed2125d0a452b", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false,
                    "3c3d4ae07cd81c09d19ed2125d0a452b", new Class[]{long.class}, void.class);
            return;
        }
        this.fromUid = fromUid;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false,
                "004e1bf65fedd1fb001184be34ba8d58", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false,
                    "004e1bf65fedd1fb001184be34ba8d58", new Class[]{long.class}, void.class);
            return;
        }
        this.msgId = msgId;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false,
                "91082fac12a1bf512a48665b3eb86921", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false,
                    "91082fac12a1bf512a48665b3eb86921", new Class[]{long.class}, void.class);
            return;
        }
        this.cts = cts;
    }

    //----------------------------------------------------------------------------------------------
    //
    //        object
    //
    //----------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched toString() supplies the whole string; otherwise the fields print in wire
        // order, for example PKFMsgInsertRes{fromUid=1, msgId=2, cts=3}.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d198c3264179337a9f2d06e01d30e59",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1d198c3264179337a9f2d06e01d30e59", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PKFMsgInsertRes{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched marshall() returns its own bytes, and none of the pushes below happen.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18becdd9ff7855f2630543319d10061e",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "18becdd9ff7855f2630543319d10061e", new Class[0], byte[].class);
        }
        // The URI is set before the fields are pushed, one above the 13238325 of PKFMsgInsertReq.
        setUri(13238326);
        // The order fromUid, msgId, cts must match the pops in unmarshall(); because all three are
        // longs, swapping two of them on one side would swap the decoded values.
        pushInt64(fromUid);
        pushInt64(msgId);
        pushInt64(cts);
        // Hands off to the base class, whose result is the returned array.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] b) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall() parses the buffer itself, and the fields stay as they were unless
        // it sets them.
        if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "2814f064cd190447a20808b06fc43ffa",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false,
                    "2814f064cd190447a20808b06fc43ffa", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class takes the buffer before any pop, so the three longs are read in sequence
        // after it.
        super.unmarshall(b);
        fromUid = popInt64();
        msgId = popInt64();
        cts = popInt64();
    }
}

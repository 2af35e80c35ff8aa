/*
 * Holds a user id, an app id and a flag byte as a protocol packet and converts them to and from
 * the packet body. marshall sets the packet URI and pushes uid, appid and flag, and unmarshall
 * pops them back in that order after the base class has taken the input. The three fields are
 * public and are read or written directly by callers, and each overridden method defers to
 * PatchProxy when it reports a patch.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPacketLossStatAck extends ProtoPacket {
    public PPacketLossStatAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d9205cc2c53a4629ecfd8944ed20bb4",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7d9205cc2c53a4629ecfd8944ed20bb4", new Class[0], void.class);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "368df754387230997ed913f0b4d05c0c",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "368df754387230997ed913f0b4d05c0c", new Class[0], byte[].class);
        }
        // uid, appid and flag are pushed in the order unmarshall pops them, so a field added here
        // needs a pop at the same position.
        setUri(1966080014);
        pushInt64(uid);
        pushShort(appid);
        pushByte(flag);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] input) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "af136da17306dc39060386f90484019c",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false,
                    "af136da17306dc39060386f90484019c", new Class[]{byte[].class}, void.class);
            return;
        }
        // Base-class decoding runs before the pops, which read uid, then appid, then flag.
        super.unmarshall(input);
        uid = popInt64();
        appid = popShort();
        flag = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b647c1d1a38b621f0d2a354d5e2f542",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3b647c1d1a38b621f0d2a354d5e2f542", new Class[0], String.class);
        }
        StringBuilder buf = new StringBuilder();
        buf.append("PPacketLossStatAck{");
        buf.append("uid=").append(uid);
        buf.append(", appid=").append(appid);
        buf.append(", flag=").append(flag);
        buf.append('}');
        return buf.toString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are public and have no accessors, so callers set them directly before calling
     * marshall.
     */
    public long uid;

    public short appid;

    public byte flag;

}

/*
 * Wraps a single short timeout value in a ProtoPacket of type 196712, and converts it to and from
 * bytes. marshall pushes the value and lets the base class build the output; unmarshall passes the
 * data to the base class and pops the short back. The constructor, marshall, unmarshall and
 * toString check PatchProxy for a registered replacement before running their own code, while the
 * getter and setter do not.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PSetKeepAliveTimeout extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Because this is a short, the largest timeout is 32767. A caller casting a larger int wraps,
     * so (short) 40000 becomes -25536, and nothing in this class rejects zero or negative values.
     */
    private short timeoutSec;    // 超时时间，以秒为单位

    public PSetKeepAliveTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6741773a3b34fb7a506556c0344cb76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6741773a3b34fb7a506556c0344cb76", new Class[0], Void.TYPE);
        }
    }

    public short getTimeoutSec() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.timeoutSec;
    }

    public void setTimeoutSec(short timeoutSec) {
        // The value is stored as given, with no patch check or range check.
        this.timeoutSec = timeoutSec;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "524dfcae1d6c8a179599911139387299", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "524dfcae1d6c8a179599911139387299", new Class[0], byte[].class);
        }
        // The type number is set before the one field is pushed, and the base marshall is called
        // last to build the bytes.
        setUri(196712);
        pushShort(this.timeoutSec);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "516b154addc132ec1500a5968a98d954", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "516b154addc132ec1500a5968a98d954", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must receive the data before popShort reads the timeout back.
        super.unmarshall(data);
        this.timeoutSec = popShort();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5064652aa84bd354aba99d1208f6dc1f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5064652aa84bd354aba99d1208f6dc1f", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PSetKeepAliveTimeout={");
        sb.append(" timeoutSec=").append(this.timeoutSec);
        sb.append('}');
        return sb.toString();
    }
}

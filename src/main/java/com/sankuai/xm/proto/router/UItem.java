/*
 * Encodes one user entry, a uid plus a short value ai, as an element nested inside the arrays of
 * PRouteSyncUList. marshall pushes uid then ai without setting a URI, unlike the top-level
 * packets. Both unmarshall overloads let the base class parse the input first, either a byte array
 * or a ByteBuffer. Each then pops uid and ai in that same order. Guarded methods check PatchProxy
 * first and run the dispatched code instead when it applies.
 */
package com.sankuai.xm.proto.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

/***********************************************************************
 * proto analysis
 * 服务协议类
 ************************************************************************/
public class UItem extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long                      uid;
    /**
     * A raw short written and read right after uid; this class does not interpret it.
     */
    private short                     ai;

    public UItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "069492792cd095d799848c12cc1e0c73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "069492792cd095d799848c12cc1e0c73", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        return this.uid;
    }

    /**
     * When PatchProxy redirects this call, the dispatched code replaces the assignment.
     */
    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "437019743deaa8c07f25d3465c7467bb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "437019743deaa8c07f25d3465c7467bb", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public short getAi() {
        return this.ai;
    }

    public void setAi(short ai) {
        this.ai = ai;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bd62b4d5a9c4f6d6342f751923a1fd1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bd62b4d5a9c4f6d6342f751923a1fd1", new Class[0], byte[].class);
        }
        // There is no setUri call, so the item is encoded as just these two fields; uid must stay
        // first and ai second to match both unmarshall overloads.
        pushInt64(uid);
        pushShort(ai);
        // The base class builds the returned bytes from the two pushed values.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "38954fb1243aa45ffdb920ed5ec3bced", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "38954fb1243aa45ffdb920ed5ec3bced", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base parse prepares the data that the following pops read.
        super.unmarshall(bytes);
        uid = popInt64();
        ai = popShort();
    }

    /**
     * The field order is the same as in the byte-array overload, and only the input given to the
     * base class differs, so any layout change must be made in both.
     */
    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        if (PatchProxy.isSupport(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "71359d8bc8863deec089052347a80ab8", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "71359d8bc8863deec089052347a80ab8", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        super.unmarshall(byteBuffer);
        uid = popInt64();
        ai = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32a2b1d95582f52473d9824f658ab452", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32a2b1d95582f52473d9824f658ab452", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("UItem{");
        sb.append("uid=").append(uid);
        sb.append(", ai=").append(ai);
        // Example output: UItem{uid=42, ai=3}.
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds one server address decoded from a ProtoPacket buffer: a 32-bit ip, a 16-bit port and an
 * ipv6 string, read in that fixed order. Addresses compare by value, so lists of them can be
 * matched with contains. sceneType is never read from the wire; callers set it after parsing.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PAddr extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int ip;
    public short port;
    public String ipv6;
    /**
     * Defaults to 0 and is left out of equals and hashCode, so two addresses that differ only here
     * compare equal.
     */
    public int sceneType = 0;

    static {
        Paladin.record(-668637279620425176L);
    }

    public PAddr() {
    }

    @Override
    public void unmarshall(byte[] data) {
        // Wraps the array and passes it to the parent's ByteBuffer overload, not to this class's
        // own, before the pops below read the fields.
        super.unmarshall(ByteBuffer.wrap(data));
        ip = popInt();
        port = popShort();
        ipv6 = popString16();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        Object[] objArr = {buffer};
        ChangeQuickRedirect changeQuickRedirect = PAddr.changeQuickRedirect;
        // When a patch is registered for this method, the call is forwarded to it and the normal
        // field reads are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d86004f93dc0ea5a86fd7db406efe39c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d86004f93dc0ea5a86fd7db406efe39c");
            return;
        }
        super.unmarshall(buffer);
        ip = popInt();
        port = popShort();
        ipv6 = popString16();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PAddr pAddr = (PAddr) obj;
        return ip == pAddr.ip && port == pAddr.port && (ipv6 == pAddr.ipv6 || (ipv6 != null && ipv6.equals(pAddr.ipv6)));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal addresses land in the same
        // bucket.
        return Arrays.hashCode(new Object[]{ip, port, ipv6});
    }
}

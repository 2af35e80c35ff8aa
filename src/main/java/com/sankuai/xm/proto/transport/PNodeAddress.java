/*
 * Carries a node's numeric id, a 32-bit IP value and a 16-bit port as a protocol packet. marshall
 * writes the three fields into the packet body, and both unmarshall overloads read them back in
 * the same order. Equality and hashing look at the id alone, so two addresses with the same id but
 * different ip or port are equal and share a hash bucket. Most methods first ask PatchProxy
 * whether a patch is installed for them and, if so, return the dispatched result instead of
 * running their own body.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PNodeAddress extends ProtoPacket {
    public PNodeAddress() {
        // When PatchProxy reports a patch, the early return skips the assignments below, but the
        // primitive fields still hold their Java default of zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "775b5477c9c7b584f1d204b3152721a1",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "775b5477c9c7b584f1d204b3152721a1", new Class[0], void.class);
            return;
        }
        // Zeroing all three fields makes a default address equal to any other address whose id is
        // 0, since equals compares only id.
        this.id = 0;
        this.ip = 0;
        this.port = 0;
    }

    /**
     * port is a signed short, so ports above 32767 must be passed as their wrapped negative value;
     * for example, 65535 is stored as -1.
     */
    public PNodeAddress(long id, int ip, short port) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), new Integer(ip), new Short(port)}, this,
                changeQuickRedirect, false, "5e282a7cbc25298aecd2f72412894a43", 4611686018427387904L,
                new Class[]{long.class, int.class, short.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(ip), new Short(port)}, this,
                    changeQuickRedirect, false, "5e282a7cbc25298aecd2f72412894a43",
                    new Class[]{long.class, int.class, short.class}, void.class);
            return;
        }
        this.id = id;
        this.ip = ip;
        this.port = port;
    }

    public long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.id;
    }

    public void setId(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false,
                "d81898b5b4ed1b2a1cd783e5a54c6b9c", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false,
                    "d81898b5b4ed1b2a1cd783e5a54c6b9c", new Class[]{long.class}, void.class);
            return;
        }
        this.id = id;
    }

    public int getIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public short getPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return port;
    }

    public void setPort(short port) {
        this.port = port;
    }

    /* 将类转换成二进制协议包  */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b2e6b5a03c3e5bc378f6ab47cf879d7",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7b2e6b5a03c3e5bc378f6ab47cf879d7", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed, and the push order id, ip, port is the layout
        // that both unmarshall overloads read back.
        setUri(1966080021);
        pushInt64(id);
        pushInt(ip);
        pushShort(port);

        // The bytes come from the base class after these pushes, so a new field must be pushed
        // above this line and popped at the matching position in both unmarshall methods.
        return super.marshall();
    }

    /* 将二进制协议包转换成类  */
    @Override
    public void unmarshall(byte[] input) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "ab3dd74a8ab597e403224b2bd27c54ed",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false,
                    "ab3dd74a8ab597e403224b2bd27c54ed", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class takes the input first, and the pops then read id, ip and port in exactly
        // the order marshall pushed them. Reordering either side misreads every field after the
        // change.
        super.unmarshall(input);
        id = popInt64();
        ip = popInt();
        port = popShort();
    }

    /**
     * Reads the same field sequence as the byte-array overload, but from a ByteBuffer, so the two
     * overloads must be changed together.
     */
    @Override
    public void unmarshall(ByteBuffer bb) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bb}, this, changeQuickRedirect, false,
                "97de40d9fca700ef719b066298708bf0", 4611686018427387904L, new Class[]{ByteBuffer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bb}, this, changeQuickRedirect, false,
                    "97de40d9fca700ef719b066298708bf0", new Class[]{ByteBuffer.class}, void.class);
            return;
        }
        super.unmarshall(bb);
        id = popInt64();
        ip = popInt();
        port = popShort();
    }

    @Override
    public boolean equals(Object o) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "6113c8e0caa54161e9e33a824cefcac7",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "6113c8e0caa54161e9e33a824cefcac7", new Class[]{Object.class}, boolean.class)).booleanValue();
        }
        // Any argument that is not a PNodeAddress, including null, leaves res false, because
        // instanceof is false for null.
        boolean res = false;

        if(o instanceof PNodeAddress) {
            PNodeAddress other = (PNodeAddress) o;
            // Only id is compared, so an address with the same id but a new ip or port still
            // equals its old entry.
            res = id == other.getId();
        }

        return res;
    }

    @Override
    public int hashCode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03d8cb0c78303abf1afd2ece2e3d8236",
                4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "03d8cb0c78303abf1afd2ece2e3d8236", new Class[0], int.class)).intValue();
        }
        // With id 0 the result is 31 * 17 = 527. Larger values wrap in int arithmetic, and the
        // two halves of the id are folded together before the cast.
        int result = 17;
        // Hashing only the id keeps this consistent with equals, which also looks at the id alone.
        result = 31 * result + (int)(this.getId() ^ (this.getId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b53eed4000629d144b347908acaffa9",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8b53eed4000629d144b347908acaffa9", new Class[0], String.class);
        }
        StringBuilder buf = new StringBuilder();
        // ip is printed as its raw signed int rather than in dotted form, and port is printed as a
        // signed short.
        buf.append("PNodeAddress={");
        buf.append("id=").append(id);
        buf.append(" ip=").append(ip);
        buf.append(" port=").append(port);
        buf.append('}');
        return buf.toString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private long id;
    private int ip;
    private short port;
}

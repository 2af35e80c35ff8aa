/*
 * Holds the IP and port of a login server and converts them to and from a packet body. marshall
 * sets URI 0x00020010 and pushes ip, then port. Two unmarshall overloads, one for a byte array and
 * one for a ByteBuffer, let ProtoPacket parse the input and then pop ip and port in that same
 * order. Any change to the layout must be made in marshall and in both overloads.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PLvsLoginAddr extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 登录服务器ip
    private int ip;

    // 登录服务器port
    private short port;

    /**
     * Sets ip and port to 0, the same values Java would give them by default.
     */
    public PLvsLoginAddr(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cecacf5df72422719ff32ba925d712d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cecacf5df72422719ff32ba925d712d9", new Class[0], Void.TYPE);
            return;
        }
        ip = 0;
        port = 0;
    }

    /**
     * Stores both values as given, with no range check. A port above 32767 must be passed as its
     * negative short, so 40000 arrives as -25536.
     */
    public PLvsLoginAddr(int ip, short port) {
        if (PatchProxy.isSupport(new Object[]{new Integer(ip), new Short(port)}, this, changeQuickRedirect, false, "ee30df61ce0edca57cfd0394c6d8fff1", 4611686018427387904L, new Class[]{Integer.TYPE, Short.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(ip), new Short(port)}, this, changeQuickRedirect, false, "ee30df61ce0edca57cfd0394c6d8fff1", new Class[]{Integer.TYPE, Short.TYPE}, Void.TYPE);
            return;
        }
        this.ip = ip;
        this.port = port;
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

    public void setPort(short port){
        this.port = port;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3af16e89ceae1c1532144a54eb202d3e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3af16e89ceae1c1532144a54eb202d3e", new Class[0], byte[].class);
        }
        // ip is pushed before port, and both unmarshall overloads pop in this order.
        setUri(0x00020010);
        pushInt(ip);
        pushShort(port);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] src) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "8df24b56eca38e8764669b3f4f116f13", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "8df24b56eca38e8764669b3f4f116f13", new Class[]{byte[].class}, Void.TYPE);
        } else {
            super.unmarshall(src);
            ip = popInt();
            port = popShort();
        }
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "2168f8d0ec5124292ffa0747efe3ab39", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "2168f8d0ec5124292ffa0747efe3ab39", new Class[]{ByteBuffer.class}, Void.TYPE);
        } else {
            // Same field parsing as the byte-array overload; only the input handed to ProtoPacket
            // differs.
            super.unmarshall(buffer);
            ip = popInt();
            port = popShort();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61f25fabec06aecbe3740cf7096fa37c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61f25fabec06aecbe3740cf7096fa37c", new Class[0], String.class);
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("PLvsLoginAddr={");
        strBuilder.append("ip=").append(ip);
        // port prints as a signed short, so port numbers above 32767 show as negative.
        strBuilder.append(", port=").append(port);
        strBuilder.append('}');
        return strBuilder.toString();
    }
}

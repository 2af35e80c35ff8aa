/*
 * Describes one long-connection server cluster by IP, port, domain name and an internal IP, and
 * serves as both the request and the response packet. marshall writes URI 131083 and then
 * clusterIP, clusterPort and clusterDomainName; unmarshall reads those three back in the same
 * order. clusterIPIntern never goes on the wire and is set only through its setter. equals and
 * hashCode use the same three wire fields, so two addresses that differ only in clusterIPIntern
 * count as equal, including in hash-based collections.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 长连接服务器集群请求和响应
 */
public class PLvsClusterAddr extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    //集群主机ip
    public int clusterIP;
    //集群端口
    public short clusterPort;
    //集群域名
    public String clusterDomainName;
    //服务器内网IP
    public int clusterIPIntern;

    /**
     * Starts every field at zero or the empty string, so the domain name of a default instance is
     * never null.
     */
    public PLvsClusterAddr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7446a39846616d49e11babd54b852516", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7446a39846616d49e11babd54b852516", new Class[0], void.class);
            return;
        }
        // When a PatchProxy redirect applies, the return above skips these assignments, and the
        // fields keep their Java defaults, with a null domain name.
        this.clusterIP = 0;
        this.clusterPort = (short) 0;
        this.clusterDomainName = "";
        this.clusterIPIntern = 0;
    }

    /**
     * clusterIPIntern is not a parameter and stays at its default of 0; clusterDomainName is
     * stored exactly as given.
     */
    public PLvsClusterAddr(int clusterIP, short clusterPort, String clusterDomainName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(clusterIP), new Short(clusterPort), clusterDomainName}, this, changeQuickRedirect, false, "1cd3b99a36050cd17412cce524561d06", 4611686018427387904L, new Class[]{Integer.TYPE, Short.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(clusterIP), new Short(clusterPort), clusterDomainName}, this, changeQuickRedirect, false, "1cd3b99a36050cd17412cce524561d06", new Class[]{Integer.TYPE, Short.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.clusterIP = clusterIP;
        this.clusterPort = clusterPort;
        this.clusterDomainName = clusterDomainName;
    }

    public int getClusterIP() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterIP;
    }

    public void setClusterIP(int clusterIP) {
        this.clusterIP = clusterIP;
    }

    public short getClusterPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterPort;
    }

    public void setClusterPort(short clusterPort) {
        this.clusterPort = clusterPort;
    }

    public String getClusterDomainName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterDomainName;
    }

    public void setClusterDomainName(String clusterDomainName) {
        this.clusterDomainName = clusterDomainName;
    }

    public int getClusterIPIntern() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterIPIntern;
    }

    public void setClusterIPIntern(int clusterIPIntern) {
        this.clusterIPIntern = clusterIPIntern;
    }

    @Override
    public boolean equals(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7736e73132bea75b4d6caf1293bbf822", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7736e73132bea75b4d6caf1293bbf822", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (!(obj instanceof PLvsClusterAddr)) {
            return false;
        }
        PLvsClusterAddr other = (PLvsClusterAddr) obj;
        // Compares only clusterIP, clusterPort and clusterDomainName, and ignores clusterIPIntern,
        // which keeps it consistent with hashCode.
        return this.clusterIP == other.clusterIP && this.clusterPort == other.clusterPort && this.clusterDomainName.equals(other.clusterDomainName);
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals, with multiplier 31. For clusterIP 1, clusterPort
        // 2 and an empty domain (hash 0): 31*1+2 = 33, then 31*33+0 = 1023.
        int result = this.clusterIP;
        // The short port widens to int with its sign, so a port stored as a negative short lowers
        // the hash.
        result = 31 * result + this.clusterPort;
        // A null domain name contributes 0 here instead of throwing.
        result = 31 * result + (this.clusterDomainName != null ? this.clusterDomainName.hashCode() : 0);
        return result;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a44de9e7b7a8c1e819ef783c802371f7", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a44de9e7b7a8c1e819ef783c802371f7", new Class[0], byte[].class);
        }
        // The body follows the URI in a fixed order: int, short, then string. unmarshall must pop
        // in this same order, and clusterIPIntern is not written.
        setUri(131083);
        pushInt(this.clusterIP);
        pushShort(this.clusterPort);
        pushString16(this.clusterDomainName);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] src) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "e6fed2d99fd1ba5a31f8fa318b30786d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "e6fed2d99fd1ba5a31f8fa318b30786d", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(src);
        this.clusterIP = popInt();
        this.clusterPort = popShort();
        // clusterIPIntern is not read, so it keeps whatever value it had before unmarshall.
        this.clusterDomainName = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5964580fe19b642ac76e3dfb6152038", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5964580fe19b642ac76e3dfb6152038", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PLvsClusterAddr={");
        sb.append("clusterIP=").append(this.clusterIP);
        // The value prints as a signed short, so a port of 40000 stored as a short shows as
        // -25536.
        sb.append(", clusterPort=").append((int) this.clusterPort);
        sb.append(", clusterDomainName=").append(this.clusterDomainName);
        sb.append(", clusterIPIntern=").append(this.clusterIPIntern);
        sb.append('}');
        return sb.toString();
    }
}

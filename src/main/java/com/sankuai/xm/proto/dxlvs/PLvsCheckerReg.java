/*
 * Builds and parses the checker registration message: the checker's IP as an int, a network status
 * flag, an idcName string, and a reference IP and domain. marshall tags it with
 * URI_DXLVS_PLVS_CHECKER_REG and pushes the five fields, unmarshall pops them back in the same
 * sequence after the base parse, and toString prints them. These methods run a PatchProxy
 * replacement instead of their own body when one is registered in changeQuickRedirect.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLvsCheckerReg extends ProtoPacket {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int ip;
    private boolean netStatus;
    private String idcName;
    /**
     * Stored as refIP but labelled refIp in the toString output.
     */
    private int refIP;
    private String refDomain;

    public PLvsCheckerReg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f37e3a29dc9514a007a36cfe995a04e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f37e3a29dc9514a007a36cfe995a04e", new Class[0], Void.TYPE);
        }
    }

    public int getIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public boolean isNetStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.netStatus;
    }

    public void setNetStatus(boolean netStatus) {
        this.netStatus = netStatus;
    }

    public String getIdcName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.idcName;
    }

    public void setIdcName(String idcName) {
        this.idcName = idcName;
    }

    public int getRefIP() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.refIP;
    }

    public void setRefIP(int refIP) {
        this.refIP = refIP;
    }

    public String getRefDomain() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.refDomain;
    }

    public void setRefDomain(String refDomain) {
        this.refDomain = refDomain;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5729a34209a833931031c9748e4c96b", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5729a34209a833931031c9748e4c96b", new Class[0], byte[].class);
        }
        // The URI comes first, then the fields in the wire order ip, netStatus, idcName, refIP,
        // refDomain. The strings sit between fixed-width values, so a string read at the wrong
        // place also misplaces refIP.
        setUri(DxlvsUris.URI_DXLVS_PLVS_CHECKER_REG);
        pushInt(ip);
        pushBool(netStatus);
        pushString16(idcName);
        pushInt(refIP);
        pushString16(refDomain);
        return super.marshall();
    }

    public void unmarshall(byte[] packet) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{packet}, this, changeQuickRedirect, false, "4d3dd20be2a1e42f226b79eb5577cb32", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packet}, this, changeQuickRedirect, false, "4d3dd20be2a1e42f226b79eb5577cb32", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The pops match marshall one to one; a new field needs a push and a pop at the same
        // position in both methods.
        super.unmarshall(packet);
        this.ip = popInt();
        this.netStatus = popBool();
        this.idcName = popString16();
        this.refIP = popInt();
        this.refDomain = popString16();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "116b84fccecb9c75873fc8291a9e6616", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "116b84fccecb9c75873fc8291a9e6616", new Class[0], String.class);
        }
        // Example: ip 1, netStatus false, idcName "a", refIP 2 and refDomain null give
        // PLvsCheckerReg={ip=1, netStatus=false, idcName=a, refIp=2, refDomain=null}.
        final StringBuilder sb = new StringBuilder("PLvsCheckerReg={");
        sb.append("ip=").append(ip);
        sb.append(", netStatus=").append(netStatus);
        sb.append(", idcName=").append(idcName);
        sb.append(", refIp=").append(refIP);
        sb.append(", refDomain=").append(refDomain);
        sb.append('}');
        return sb.toString();
    }
}

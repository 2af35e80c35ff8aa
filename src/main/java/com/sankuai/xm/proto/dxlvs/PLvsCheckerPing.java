/*
 * Models a checker ping with a network status flag, a reference IP held as an int and a reference
 * domain string, and converts it to and from ProtoPacket bytes under URI_DXLVS_PLVS_CHEKCER_PING.
 * marshall sets the URI and pushes the three fields, unmarshall reads them back in the same order
 * after the base parse, and toString renders them. Each of these three methods yields to a
 * PatchProxy replacement when one is reported.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLvsCheckerPing extends ProtoPacket {

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean netStatus;
    /**
     * IP kept as a plain int; no byte order or dotted form is applied here.
     */
    private int refIp;
    /**
     * Written with pushString16, so it must be read back with popString16.
     */
    private String refDomain;

    public PLvsCheckerPing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9b10d86de0c7a63d035cf6a693cb37c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9b10d86de0c7a63d035cf6a693cb37c", new Class[0], Void.TYPE);
        }
    }

    public boolean isNetStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.netStatus;
    }

    public void setNetStatus(boolean netStatus) {
        this.netStatus = netStatus;
    }

    public int getRefIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.refIp;
    }

    public void setRefIp(int refIp) {
        this.refIp = refIp;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c360afcd7a4afb957309790a7bfee2bd", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c360afcd7a4afb957309790a7bfee2bd", new Class[0], byte[].class);
        }
        // The URI is set before super.marshall() so the packet is tagged with the ping code.
        setUri(DxlvsUris.URI_DXLVS_PLVS_CHEKCER_PING);
        // The order netStatus, refIp, refDomain is the wire layout and must match the pops in
        // unmarshall.
        pushBool(netStatus);
        pushInt(refIp);
        pushString16(refDomain);
        return super.marshall();
    }

    public void unmarshall(byte[] packet) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{packet}, this, changeQuickRedirect, false, "ed663f58d62e525b13000f5e366856ab", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packet}, this, changeQuickRedirect, false, "ed663f58d62e525b13000f5e366856ab", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class parses first, then the fields are popped in marshall's order; a mismatch
        // shifts every later read.
        super.unmarshall(packet);
        this.netStatus = popBool();
        this.refIp = popInt();
        this.refDomain = popString16();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22b0d24c8e57e8cce8f241220f0e04ef", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22b0d24c8e57e8cce8f241220f0e04ef", new Class[0], String.class);
        }
        // Example: netStatus true, refIp 0 and refDomain null give
        // PLvsCheckerPing={netStatus=true, refIp=0, refDomain=null}.
        final StringBuilder sb = new StringBuilder("PLvsCheckerPing={");
        sb.append("netStatus=").append(netStatus);
        sb.append(", refIp=").append(refIp);
        sb.append(", refDomain=").append(refDomain);
        sb.append('}');
        return sb.toString();
    }
}

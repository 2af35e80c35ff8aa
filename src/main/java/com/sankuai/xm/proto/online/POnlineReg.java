/*
 * A packet holding a login endpoint (loginId, int loginIp, short loginPort) and cluster details
 * (clusterId, int clusterIp, short clusterPort and clusterWebPort, clusterDomainName), plus an
 * idcName string. marshall stamps URI_ONLINE_PONLINE_REG and pushes the nine fields in a fixed
 * order. unmarshall calls the base unmarshall and pops them back in exactly that order, so the two
 * lists must always be edited together. Getters and setters are plain field access, except
 * setLoginId, which may be diverted through PatchProxy.
 */
package com.sankuai.xm.proto.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class POnlineReg extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String clusterDomainName;
    private int clusterId;
    /**
     * Stored as a single int; toString prints it as a signed decimal number, not in dotted form.
     */
    private int clusterIp;
    /**
     * Held as a signed short, so a port of 40000 is stored as -25536, and toString shows that
     * negative value. Masking recovers it: -25536 & 0xFFFF = 40000. clusterWebPort and loginPort
     * behave the same way.
     */
    private short clusterPort;
    private short clusterWebPort;
    private String idcName;
    private long loginId;
    /**
     * Like clusterIp, this is a plain int, and any value with the top bit set prints as negative.
     */
    private int loginIp;
    private short loginPort;

    public POnlineReg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffa61f3cb9ef8fe6088e2b142b9b0d7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffa61f3cb9ef8fe6088e2b142b9b0d7d", new Class[0], Void.TYPE);
        }
    }

    public long getLoginId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.loginId;
    }

    public void setLoginId(long loginId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the patch check accepts, the dispatched call replaces the assignment and returns
        // early, so loginId keeps its old value here.
        if (PatchProxy.isSupport(new Object[]{new Long(loginId)}, this, changeQuickRedirect, false, "3673d9d998cdf488440849ad7067edef", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(loginId)}, this, changeQuickRedirect, false, "3673d9d998cdf488440849ad7067edef", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.loginId = loginId;
    }

    public int getLoginIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.loginIp;
    }

    public void setLoginIp(int loginIp) {
        this.loginIp = loginIp;
    }

    public short getLoginPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.loginPort;
    }

    public void setLoginPort(short loginPort) {
        this.loginPort = loginPort;
    }

    public int getClusterId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterId;
    }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    public int getClusterIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterIp;
    }

    public void setClusterIp(int clusterIp) {
        this.clusterIp = clusterIp;
    }

    public short getClusterPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterPort;
    }

    public void setClusterPort(short clusterPort) {
        this.clusterPort = clusterPort;
    }

    public String getIdcName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.idcName;
    }

    public void setIdcName(String idcName) {
        this.idcName = idcName;
    }

    public short getClusterWebPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterWebPort;
    }

    public void setClusterWebPort(short clusterWebPort) {
        this.clusterWebPort = clusterWebPort;
    }

    public String getClusterDomainName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.clusterDomainName;
    }

    public void setClusterDomainName(String clusterDomainName) {
        this.clusterDomainName = clusterDomainName;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d10db476e930129d2f275ce53330dfb8", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d10db476e930129d2f275ce53330dfb8", new Class[0], byte[].class);
        }
        // Wire order is loginId (int64), loginIp, loginPort, clusterId, clusterIp, clusterPort,
        // idcName, clusterWebPort, clusterDomainName. The two strings are interleaved with shorts,
        // so inserting or moving a field shifts every later read in unmarshall.
        setUri(OnlineUris.URI_ONLINE_PONLINE_REG);
        pushInt64(this.loginId);
        pushInt(this.loginIp);
        pushShort(this.loginPort);
        pushInt(this.clusterId);
        pushInt(this.clusterIp);
        pushShort(this.clusterPort);
        pushString16(this.idcName);
        pushShort(this.clusterWebPort);
        pushString16(this.clusterDomainName);
        return super.marshall();
    }

    public void unmarshall(byte[] from) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "b97959ebe451315c0f89951e8412f688", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "b97959ebe451315c0f89951e8412f688", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base parsing runs first. Each pop then consumes the next field in the order marshall
        // wrote it, so one missing or extra pop misaligns every field after it.
        super.unmarshall(from);
        this.loginId = popInt64();
        this.loginIp = popInt();
        this.loginPort = popShort();
        this.clusterId = popInt();
        this.clusterIp = popInt();
        this.clusterPort = popShort();
        this.idcName = popString16();
        this.clusterWebPort = popShort();
        this.clusterDomainName = popString16();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c9cb94ae9245af3f69d8b6bb9f11700", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c9cb94ae9245af3f69d8b6bb9f11700", new Class[0], String.class);
        }
        // Lists all nine fields as raw numbers. Ports above 32767 and ints with the top bit set
        // therefore appear as negative values.
        StringBuilder sb = new StringBuilder("POnlineReg={");
        sb.append("loginId=").append(this.loginId);
        sb.append(" loginIp=").append(this.loginIp);
        sb.append(" loginPort=").append(this.loginPort);
        sb.append(" clusterId=").append(this.clusterId);
        sb.append(" clusterIp=").append(this.clusterIp);
        sb.append(" clusterPort=").append(this.clusterPort);
        sb.append(" idcName=").append(this.idcName);
        sb.append(" clusterWebPort=").append(this.clusterWebPort);
        sb.append(" clusterDomainName=").append(this.clusterDomainName);
        sb.append('}');
        return sb.toString();
    }
}

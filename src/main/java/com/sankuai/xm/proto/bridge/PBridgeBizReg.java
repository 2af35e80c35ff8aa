/*
 * Builds and parses the service-registration packet. marshall tags the packet with
 * URI_BRIDGE_BIZ_REG, pushes cluster, svid and idc in that order, and lets ProtoPacket turn the
 * pushed values into bytes. unmarshall has ProtoPacket take in the payload first and then pops the
 * same three fields in the same order. The fields carry no tags, so the push and pop sequences
 * must stay identical in order and width, or every later field is misread. Each overridden method
 * first asks PatchProxy whether a replacement is installed and, if one is, hands the call to it
 * instead of running its own body.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 服务注册
 */
public class PBridgeBizReg extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int cluster;
    private short svid;
    private String idc;                     // 数据中心

    public PBridgeBizReg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbed64195884851816eb837284357001", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbed64195884851816eb837284357001", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // When isSupport reports a replacement, the bytes come from accessDispatch and none of the
        // pushes below run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c349d2a54c499bc3968d38bb164a35a4", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c349d2a54c499bc3968d38bb164a35a4", new Class[0], byte[].class);
        }
        // The identifier is set on every marshall before the body is pushed, so, absent a patch,
        // any instance of this class goes out as a business-registration packet.
        setUri(BridgeUris.URI_BRIDGE_BIZ_REG);

        pushInt(getCluster());
        // svid is a signed 16-bit short, so an id above 32767 must be stored in its negative form:
        // 40000 is held as 40000 - 65536 = -25536.
        pushShort(getSvid());
        pushString16(getIdc());

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "5d70b1cc84bffd42acdd3c97ff979f8a", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "5d70b1cc84bffd42acdd3c97ff979f8a", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // ProtoPacket.unmarshall runs before any pop, so the pops read from the payload it has
        // just taken in.
        super.unmarshall(payload);

        setCluster(popInt());
        setSvid(popShort());
        setIdc(popString16());
    }

    public int getCluster() {
        Exist.b(Exist.a() ? 1 : 0);
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public String getIdc() {
        Exist.b(Exist.a() ? 1 : 0);
        return idc;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }
}

/*
 * Builds and parses the bridge registration packet, which sends id, ip, port, cluster and load.
 * marshall sets URI_BRIDGE_REG, pushes them as int64, int, short, int, int and returns
 * ProtoPacket's bytes. unmarshall lets ProtoPacket take in the payload and pops the same widths in
 * the same order. The fields are untagged, so a change to the order or width on either side shifts
 * every later field. Each overridden method, and setId, delegates to a PatchProxy replacement when
 * one is installed.
 */
package com.sankuai.xm.proto.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * bridge reg
 */
public class PBridgeReg extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only field of this class held in a 64-bit long; it is pushed with pushInt64 and must be
     * popped with popInt64 to keep the fields that follow aligned.
     */
    private long id;
    private int ip;
    private short port;
    private int cluster;
    private int load;

    public PBridgeReg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0456655a306d5189cd5f930d7faa2e30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0456655a306d5189cd5f930d7faa2e30", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd603a387d0ca9a8cbeab5d4362a380d", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd603a387d0ca9a8cbeab5d4362a380d", new Class[0], byte[].class);
        }
        setUri(BridgeUris.URI_BRIDGE_REG);

        pushInt64(getId());
        pushInt(getIp());
        // port is a signed short, so ports above 32767 go out negative: 50000 is stored as -15536,
        // and a reader recovers it with -15536 & 0xFFFF = 50000.
        pushShort(getPort());
        pushInt(getCluster());
        pushInt(getLoad());

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "a472dfb04da23fa61014fc8900b5f645", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "a472dfb04da23fa61014fc8900b5f645", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(payload);

        // The pop order id, ip, port, cluster, load mirrors the push order in marshall exactly.
        setId(popInt64());
        setIp(popInt());
        setPort(popShort());
        setCluster(popInt());
        setLoad(popInt());
    }

    public long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return id;
    }

    public void setId(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        // setId is the only setter in this class routed through PatchProxy; id is boxed into a
        // Long for the argument array, and when a replacement is installed the field is not
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "325984c596d731081e8b97fe4800c064", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "325984c596d731081e8b97fe4800c064", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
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

    public int getCluster() {
        Exist.b(Exist.a() ? 1 : 0);
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public int getLoad() {
        Exist.b(Exist.a() ? 1 : 0);
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }
}

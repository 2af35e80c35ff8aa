/*
 * Carries a node's registration data as a protocol packet: node type, ip, cluster, isp, two ports,
 * an int array of subscribes, an Integer-to-String map and an idc string. marshall() passes uri
 * 65537 to marshall(int), which pushes the fields in a fixed order and returns super.marshall().
 * unmarshall(byte[]) pops them in that same order. PDaemonRegAgain extends this class and reuses
 * both marshall(int) and this reader, so any change to the field order here changes both packets.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Map;

public class PDaemonRegFirst extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cluster;
    public short console_port;
    public Map<Integer, String> extra_map;
    public String idc;
    public int ip;
    public int isp;
    public int node_type;
    public short port;
    public int[] subscribes;

    /**
     * Apart from the patch check, nothing is initialised. The ints and shorts start at 0, and
     * subscribes, extra_map and idc start as null until they are set or unmarshalled.
     */
    public PDaemonRegFirst() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3dd6da3ee4dc0d130f9c316594ea372", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3dd6da3ee4dc0d130f9c316594ea372", new Class[0], Void.TYPE);
        }
    }

    public int getNodeType() {
        return this.node_type;
    }

    public void setNodeType(int node_type) {
        this.node_type = node_type;
    }

    public int getIp() {
        return this.ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public int getCluster() {
        return this.cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public int getIsp() {
        return this.isp;
    }

    public void setIsp(int isp) {
        this.isp = isp;
    }

    public short getConsolePort() {
        return this.console_port;
    }

    public void setConsolePort(short console_port) {
        this.console_port = console_port;
    }

    public short getPort() {
        return this.port;
    }

    public void setPort(short port) {
        this.port = port;
    }

    public int[] getSubscribes() {
        return this.subscribes;
    }

    /**
     * Stores the caller's array itself rather than a copy, so later changes to its elements appear
     * in the next marshall.
     */
    public void setSubscribes(int[] subscribes) {
        this.subscribes = subscribes;
    }

    public Map<Integer, String> getExtraMap() {
        return this.extra_map;
    }

    /**
     * Keeps the caller's map reference, so entries the caller adds later are pushed by the next
     * marshall.
     */
    public void setExtraMap(Map<Integer, String> extra_map) {
        this.extra_map = extra_map;
    }

    public String getIdc() {
        return this.idc;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    @Override
    public byte[] marshall() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a7e36d768369c09570d915e71639d62", 4611686018427387904L, new Class[0], byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a7e36d768369c09570d915e71639d62", new Class[0], byte[].class) : marshall(65537);
    }

    // Shared body; subclasses pass their own packet uri.
    public byte[] marshall(int uri) {
        if (PatchProxy.isSupport(new Object[]{new Integer(uri)}, this, changeQuickRedirect, false, "6302eda287a9c034ddc7112d77101cb1", 4611686018427387904L, new Class[]{Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(uri)}, this, changeQuickRedirect, false, "6302eda287a9c034ddc7112d77101cb1", new Class[]{Integer.TYPE}, byte[].class);
        }
        // The push sequence is the wire layout: four ints, two shorts, the int array, the map,
        // then idc through pushString16. unmarshall must pop the same kinds in the same order.
        setUri(uri);
        pushInt(this.node_type);
        pushInt(this.ip);
        pushInt(this.cluster);
        pushInt(this.isp);
        pushShort(this.console_port);
        pushShort(this.port);
        pushIntArray(this.subscribes);
        pushMap(this.extra_map);
        pushString16(this.idc);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "881635d88094fe6b2e1249d92824b7b4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "881635d88094fe6b2e1249d92824b7b4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The pops mirror marshall(int) one for one, which is why PDaemonRegAgain can forward to
        // this method unchanged.
        super.unmarshall(bs);
        this.node_type = popInt();
        this.ip = popInt();
        this.cluster = popInt();
        this.isp = popInt();
        this.console_port = popShort();
        this.port = popShort();
        this.subscribes = popIntArray();
        // The Integer and String instances passed here match extra_map's key and value types,
        // Map<Integer, String>.
        this.extra_map = popMap(new Integer(0), new String());
        this.idc = popString16();
    }
}

/*
 * Describes one daemon node (id, type, ip, cluster, isp, two ports, an integer-keyed string map
 * and an idc string) and converts it to and from ProtoPacket bytes. Unlike the packets that carry
 * it, marshall sets no URI; it only pushes the nine fields in a fixed order and returns the bytes
 * from ProtoPacket.marshall. PDaemonAddNode passes a node to pushMarshall when it marshalls, and
 * calls unmarshall(byte[]) on a fresh node when it reads one. Two unmarshall overloads, one for a
 * byte array and one for a ByteBuffer, let the base class take in the input and then pop the
 * fields in the same order. All fields but idc are public and also have accessors, so callers may
 * use either route; idc is reached only through getIdc and setIdc.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class NodeData extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cluster;
    /**
     * Stored as a Java short, like port, so a port number above 32767 is held as a negative value.
     * For example, 40000 must be cast to short and is held as -25536.
     */
    public short console_port;
    public Map<Integer, String> extra_map;
    public long id;
    private String idc;
    /**
     * Kept as a plain int, so toString prints it as one decimal number rather than in dotted form.
     */
    public int ip;
    public int isp;
    public short port;
    public int type;

    public NodeData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aee9afb22460b944aa167ad4c855b955", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aee9afb22460b944aa167ad4c855b955", new Class[0], Void.TYPE);
        }
    }

    public long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.id;
    }

    /**
     * setId is the only setter here that goes through PatchProxy. When a redirect handles the
     * call, id is not assigned.
     */
    public void setId(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "7c6b399a6a1e4848ea88930458ab79e8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "7c6b399a6a1e4848ea88930458ab79e8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public int getCluster() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public int getIsp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isp;
    }

    public void setIsp(int isp) {
        this.isp = isp;
    }

    public short getConsolePort() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.console_port;
    }

    public void setConsolePort(short consolePort) {
        this.console_port = consolePort;
    }

    public short getPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.port;
    }

    public void setPort(short port) {
        this.port = port;
    }

    public Map<Integer, String> getExtraMap() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.extra_map;
    }

    public void setExtraMap(Map<Integer, String> extraMap) {
        this.extra_map = extraMap;
    }

    public String getIdc() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.idc;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    /**
     * Fields are pushed as id, type, ip, cluster, isp, console_port, port, extra_map, idc. Both
     * unmarshall overloads pop them in exactly this order, so a field added or moved here must be
     * changed in all three methods.
     */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea2ac8b415eb3fc68de33a4067f4f709", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea2ac8b415eb3fc68de33a4067f4f709", new Class[0], byte[].class);
        }
        pushInt64(this.id);
        pushInt(this.type);
        pushInt(this.ip);
        pushInt(this.cluster);
        pushInt(this.isp);
        pushShort(this.console_port);
        pushShort(this.port);
        pushMap(this.extra_map);
        pushString16(this.idc);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "b6ec85fe7c796fe2d231159de9727fc9", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "b6ec85fe7c796fe2d231159de9727fc9", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes in the array before the pops, so each pop reads the next body
        // field.
        super.unmarshall(bs);
        this.id = popInt64();
        this.type = popInt();
        this.ip = popInt();
        this.cluster = popInt();
        this.isp = popInt();
        this.console_port = popShort();
        this.port = popShort();
        this.extra_map = popMap(0, "");
        this.idc = popString16();
    }

    /**
     * Performs the same reads as the byte-array overload, but the base class takes in a ByteBuffer
     * instead. The two pop sequences must stay identical, or the two input forms decode the same
     * bytes differently.
     */
    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "55c4a447ef51e17c6d6b10d48da8dd3d", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "55c4a447ef51e17c6d6b10d48da8dd3d", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        super.unmarshall(byteBuffer);
        this.id = popInt64();
        this.type = popInt();
        this.ip = popInt();
        this.cluster = popInt();
        this.isp = popInt();
        this.console_port = popShort();
        this.port = popShort();
        this.extra_map = popMap(0, "");
        this.idc = popString16();
    }

    /**
     * Prints the fields in the order they are marshalled. extra_map is rendered by the map's own
     * toString, and a null map or null idc appears as null.
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c06355af7c78c7190a02d2d6a4d6de27", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c06355af7c78c7190a02d2d6a4d6de27", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("NodeData{");
        sb.append("id=").append(this.id);
        sb.append(", type=").append(this.type);
        sb.append(", ip=").append(this.ip);
        sb.append(", cluster=").append(this.cluster);
        sb.append(", isp=").append(this.isp);
        sb.append(", console_port=").append(this.console_port);
        sb.append(", port=").append(this.port);
        sb.append(", extra_map=").append(this.extra_map);
        sb.append(", idc=").append(this.idc);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds the reply to a first registration: a result code, an id, an array of NodeData and a tsms
 * value. marshall sets uri 65539 and pushes rescode, id, the nodes array through
 * pushMarshallArray, and tsms, in that order. unmarshall(byte[]) pops the same sequence and
 * converts the generic IProtoPacket[] back into NodeData[]. setId, setTsms and the packet methods
 * go through the PatchProxy check; the other accessors do not.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.IProtoPacket;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PDaemonRegFirstRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public NodeData[] nodes;
    public short rescode;
    public long tsms;

    /**
     * Nothing is set up beyond the patch check, so nodes stays null and the numbers stay 0 until
     * they are set or unmarshalled.
     */
    public PDaemonRegFirstRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3637138d03568cb304f2647388c10d5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3637138d03568cb304f2647388c10d5d", new Class[0], Void.TYPE);
        }
    }

    public short getRescode() {
        return this.rescode;
    }

    public void setRescode(short rescode) {
        this.rescode = rescode;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "545671377eb82f9df902cccbd7b83d4f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "545671377eb82f9df902cccbd7b83d4f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public NodeData[] getNodes() {
        return this.nodes;
    }

    /**
     * Keeps the caller's array reference, so later changes to its elements reach the next
     * marshall.
     */
    public void setNodes(NodeData[] nodes) {
        this.nodes = nodes;
    }

    public long getTsms() {
        return this.tsms;
    }

    public void setTsms(long tsms) {
        if (PatchProxy.isSupport(new Object[]{new Long(tsms)}, this, changeQuickRedirect, false, "79779b0130be240aabd899d38ed4e9de", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tsms)}, this, changeQuickRedirect, false, "79779b0130be240aabd899d38ed4e9de", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.tsms = tsms;
        }
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b0af671785e7b05759baf509d6f814a", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b0af671785e7b05759baf509d6f814a", new Class[0], byte[].class);
        }
        setUri(65539);
        pushShort(this.rescode);
        pushInt64(this.id);
        // nodes sits between id and tsms on the wire, so tsms can only be read after the whole
        // array has been popped.
        pushMarshallArray(this.nodes);
        pushInt64(this.tsms);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "6b64d0b0ff40a9b9e7e82d4937436ed5", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "6b64d0b0ff40a9b9e7e82d4937436ed5", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        this.rescode = popShort();
        this.id = popInt64();
        // popMarshallArray is given NodeData.class and returns IProtoPacket[]. Each element is
        // cast to NodeData and placed into a new array of the same length; for example, three
        // packets give a nodes array of length 3.
        IProtoPacket[] packets = popMarshallArray(NodeData.class);
        // When the result is null, nodes is not assigned and keeps whatever it held before this
        // call, which is null on a fresh instance; tsms is still popped afterwards.
        if (packets != null) {
            this.nodes = new NodeData[packets.length];
            for (int i = 0; i < this.nodes.length; i++) {
                this.nodes[i] = (NodeData) packets[i];
            }
        }
        this.tsms = popInt64();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beeb81efc30efc3a4cf47da3a82bda1c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "beeb81efc30efc3a4cf47da3a82bda1c", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PDaemonRegFirstRes{");
        sb.append("rescode=").append((int) this.rescode);
        sb.append(", id=").append(this.id);
        // Arrays.toString prints each NodeData through its own toString, and prints null when
        // nodes is null.
        sb.append(", nodes=").append(Arrays.toString(this.nodes));
        sb.append(", tsms=").append(this.tsms);
        sb.append('}');
        return sb.toString();
    }
}

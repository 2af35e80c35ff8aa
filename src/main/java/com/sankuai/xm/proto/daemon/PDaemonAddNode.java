/*
 * Wraps one NodeData in a packet tagged DaemonUris.URI_DAE_ADD_NODE. marshall sets the URI and
 * nests the node with pushMarshall, then ProtoPacket.marshall builds the bytes. unmarshall lets
 * the base class take in the bytes and then builds a new NodeData that reads its fields from the
 * same array.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDaemonAddNode extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NodeData node;

    public PDaemonAddNode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8a08db50ee1fec5b40aebd1e4019d76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8a08db50ee1fec5b40aebd1e4019d76", new Class[0], Void.TYPE);
        }
    }

    public NodeData getNode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.node;
    }

    public void setNode(NodeData nodeData) {
        this.node = nodeData;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78dbc2a749f83a5e9857d34133e03141", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78dbc2a749f83a5e9857d34133e03141", new Class[0], byte[].class);
        }
        // The URI is set before the node is pushed, the same step order the other packets in this
        // package use.
        setUri(DaemonUris.URI_DAE_ADD_NODE);
        pushMarshall(this.node);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "5e28c2b8e71057b8d7492f57653f42c5", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "5e28c2b8e71057b8d7492f57653f42c5", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Each call replaces node with a new NodeData, so a node set earlier with setNode is
        // neither reused nor changed.
        super.unmarshall(bs);
        this.node = new NodeData();
        // The node is given the whole array bs rather than a position within this packet.
        // NodeData.unmarshall therefore runs its own base-class read over the same bytes before
        // popping its nine fields.
        this.node.unmarshall(bs);
    }
}

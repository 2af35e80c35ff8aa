/*
 * Reads and builds a FlatBuffers table whose single field, slot 0, is a vector of offsets to
 * RenderNodeTable tables. Reading starts at getRootAs, which resolves the root offset and binds a
 * NodeGroup to that position through init; items and itemsLength then find the field through the
 * table's vtable and follow each 4-byte offset to a node. Writing runs the other way: node offsets
 * are packed with createItemsVector first, then createNodeGroup or startNodeGroup, addItems and
 * endNodeGroup wrap them in a table, and finishNodeGroupBuffer writes the root. Many methods first
 * ask PatchProxy whether a redirect is registered and, if so, return the dispatched result instead
 * of running their own body.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NodeGroup extends Table {
    /**
     * Shared by the methods that consult PatchProxy; each copies it into a local before passing it
     * to isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3781924225132161857L);
    }

    // Follows the relative offset stored at the given position.
    public static int indirect(int offset, ByteBuffer bb) {
        return __indirect(offset, bb);
    }

    /**
     * Calling this runtime method makes the class fail to link against a FlatBuffers library that
     * does not provide it.
     */
    private static void checkVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    private static NodeGroup getRootAs(ByteBuffer bb) {
        Object[] objArr = {bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered the dispatched object is returned and the body below is
        // skipped; the same pattern opens most methods here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "20b3432d19f6d89f07804cd00a48c1df", 4611686018427387904L)) {
            return (NodeGroup) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "20b3432d19f6d89f07804cd00a48c1df");
        }
        // Allocates a fresh reader; callers reading many buffers can pass their own NodeGroup to
        // the two-argument overload instead.
        return getRootAs(bb, new NodeGroup());
    }

    public static NodeGroup getRootAs(ByteBuffer bb, NodeGroup obj) {
        Object[] objArr = {bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bb5c138a32c587d94e6c040da5493b19", 4611686018427387904L)) {
            return (NodeGroup) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bb5c138a32c587d94e6c040da5493b19");
        }
        // Changes the caller's buffer to little-endian as FlatBuffers requires, and the buffer
        // stays in that order after the call.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is a relative offset to the root table, so adding the
        // position gives its absolute index: position 8 with stored value 16 puts the table at 24.
        // A size-prefixed buffer needs its position moved past the 4-byte length first.
        return obj.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    /**
     * Same binding as init, but with no dispatch and no return value.
     */
    private void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    private RenderNodeTable items(int j) {
        Object[] objArr = {new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8ab3bcdf5abb84b681d133f531dcd9b", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8ab3bcdf5abb84b681d133f531dcd9b");
        }
        return items(new RenderNodeTable(), j);
    }

    /**
     * Returns node j of the items vector with obj rebound as the view, or null when the field is
     * absent; callers must keep j below itemsLength().
     */
    public final RenderNodeTable items(RenderNodeTable obj, int j) {
        Object[] objArr = {obj, new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2149f853b1f271846ec1a8c7d95b88b1", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2149f853b1f271846ec1a8c7d95b88b1");
        }
        // Vtable offset 4 is the first field slot, items; __offset yields 0 when the writer left
        // it out.
        int o = __offset(4);
        // Each element is a 4-byte relative offset, so element j sits j * 4 bytes past the vector
        // start and __indirect turns it into the node table's position; for j = 2 that is 8 bytes
        // in.
        return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    public final int itemsLength() {
        int o = __offset(4);
        // A missing field reads as an empty vector rather than null.
        return o != 0 ? __vector_len(o) : 0;
    }

    private RenderNodeTable.NodeVector items() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51bffb0d33877a2bed1ee5b6a8564c3d", 4611686018427387904L)) {
            return (RenderNodeTable.NodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51bffb0d33877a2bed1ee5b6a8564c3d");
        }
        return items(new RenderNodeTable.NodeVector());
    }

    private RenderNodeTable.NodeVector items(RenderNodeTable.NodeVector obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f1168bd3c13c2d5fcb6f161f49d8da4", 4611686018427387904L)) {
            return (RenderNodeTable.NodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f1168bd3c13c2d5fcb6f161f49d8da4");
        }
        int o = __offset(4);
        // Wraps the whole vector with element size 4 for indexed access through NodeVector, or
        // gives null when the field is absent.
        return o != 0 ? obj.__assign(__vector(o), 4, bb) : null;
    }

    private static int createNodeGroup(FlatBufferBuilder builder, int itemsOffset) {
        Object[] objArr = {builder, new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2deebb30c3e6536a4ea5f52516498bd4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2deebb30c3e6536a4ea5f52516498bd4")).intValue();
        }
        // Opens a table with one field slot; the items vector must already be finished, because
        // the builder rejects starting a vector while a table is open.
        builder.startTable(1);
        NodeGroup.addItems(builder, itemsOffset);
        return NodeGroup.endNodeGroup(builder);
    }

    private static void startNodeGroup(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fbef9323ce77f4d58a631844ae5f0aa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fbef9323ce77f4d58a631844ae5f0aa0");
        } else {
            builder.startTable(1);
        }
    }

    private static void addItems(FlatBufferBuilder builder, int itemsOffset) {
        // Writes slot 0 with default 0, so an itemsOffset of 0 is dropped unless the builder
        // forces defaults, and readers then see no items field.
        builder.addOffset(0, itemsOffset, 0);
    }

    private static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        Object[] objArr = {builder, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "696457753d64cc8253fde79d9c4e1ed5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "696457753d64cc8253fde79d9c4e1ed5")).intValue();
        }
        // Each element is a 4-byte offset aligned to 4.
        builder.startVector(4, data.length, 4);
        // The builder fills its buffer from the back, so adding the last offset first leaves
        // data[0] as element 0: {a, b, c} is added c, b, a and reads back a, b, c.
        for (int i = data.length - 1; i >= 0; i--) {
            // addOffset stores each value relative to the slot it lands in, so data must hold
            // offsets returned earlier by this same builder.
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    private static void startItemsVector(FlatBufferBuilder builder, int numElems) {
        // The caller must then add numElems offsets in reverse order and call endVector before
        // starting the table.
        builder.startVector(4, numElems, 4);
    }

    private static int endNodeGroup(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "30e117d12a4af4471737809e9d63db63", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "30e117d12a4af4471737809e9d63db63")).intValue();
        }
        // Writes the vtable and returns the table's offset, the value finishNodeGroupBuffer takes.
        return builder.endTable();
    }

    private static void finishNodeGroupBuffer(FlatBufferBuilder builder, int offset) {
        Object[] objArr = {builder, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ccd4eaee6ea47424ec15020f80bdf270", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ccd4eaee6ea47424ec15020f80bdf270");
        } else {
            // Writes the root offset that getRootAs later reads at the buffer's start.
            builder.finish(offset);
        }
    }

    private static void finishSizePrefixedNodeGroupBuffer(FlatBufferBuilder builder, int offset) {
        Object[] objArr = {builder, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c4cf5e7b92c38504662724450d5a2a2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c4cf5e7b92c38504662724450d5a2a2e");
        } else {
            // Also writes a 4-byte length in front of the root offset.
            builder.finishSizePrefixed(offset);
        }
    }

    public final NodeGroup init(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3eed39b00261d52dabd0f093c2669d84", 4611686018427387904L)) {
            return (NodeGroup) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3eed39b00261d52dabd0f093c2669d84");
        }
        // Points this object at table position _i in _bb, so one NodeGroup can be reused across
        // many tables; returning this allows chaining.
        __reset(_i, _bb);
        return this;
    }

    /**
     * View over a vector of NodeGroup offsets, set up by __assign and read by index through get.
     */
    public static final class Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94ecd760cba25f2b71129e815e570f93", 4611686018427387904L)) {
                return (Vector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94ecd760cba25f2b71129e815e570f93");
            }
            __reset(_vector, _element_size, _bb);
            return this;
        }

        private NodeGroup get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "108e5fe71326c1b76a2ef969fdd31a69", 4611686018427387904L)) {
                return (NodeGroup) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "108e5fe71326c1b76a2ef969fdd31a69");
            }
            return get(new NodeGroup(), j);
        }

        private NodeGroup get(NodeGroup obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60cc7f1b3d859f94572e74a3014cb1f7", 4611686018427387904L)) {
                return (NodeGroup) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60cc7f1b3d859f94572e74a3014cb1f7");
            }
            // __element(j) is the vector start plus j times the element size; indirect follows the
            // offset stored there to the group's table, and obj is bound to it.
            return obj.init(NodeGroup.indirect(__element(j), bb), bb);
        }
    }
}

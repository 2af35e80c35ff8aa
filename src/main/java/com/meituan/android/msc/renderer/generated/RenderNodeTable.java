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

public final class RenderNodeTable extends Table {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5574802159614015401L);
    }

    /**
     * Follows the uoffset stored at i, so the result is i plus the int read there.
     */
    public static int indirect(int i, ByteBuffer byteBuffer) {
        return __indirect(i, byteBuffer);
    }

    private static void ValidateVersion() {
        // This call only compiles and links against a FlatBuffers runtime that has this method. It
        // does nothing at run time.
        Constants.FLATBUFFERS_25_2_10();
    }

    private static RenderNodeTable getRootAsRenderNodeTable(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement is registered for this method, its dispatched result is returned and
        // the body below does not run. Every guarded method in this file follows the same pattern.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "46ba8b63ad84114b08f066acbc998816", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "46ba8b63ad84114b08f066acbc998816");
        }
        // A new wrapper is allocated on each call. Use the two-argument form to reuse one object
        // across reads.
        return getRootAsRenderNodeTable(_bb, new RenderNodeTable());
    }

    private static RenderNodeTable getRootAsRenderNodeTable(ByteBuffer _bb, RenderNodeTable obj) {
        Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fffbd42bf5ec36341a364fb9ecce629a", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fffbd42bf5ec36341a364fb9ecce629a");
        }
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root table's position is the little-endian uoffset stored at the buffer's current
        // position plus that position, so a position of 0 holding 12 gives a table at 12. The byte
        // order must be set first, or getInt reads the offset in the wrong order.
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    private void __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    public final RenderNodeTable __assign(int i, ByteBuffer byteBuffer) {
        Object[] objArr = {new Integer(i), byteBuffer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5340c04cf03b36910f3b0e5b1413b1b", 4611686018427387904L)) {
            return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5340c04cf03b36910f3b0e5b1413b1b");
        }
        __init(i, byteBuffer);
        // Returns this so that one instance can be reused and re-pointed at many tables without
        // allocating.
        return this;
    }

    private int revision() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc155d3a54b5b3e9bf711a8846480bf8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc155d3a54b5b3e9bf711a8846480bf8")).intValue();
        }
        // Vtable offset = 4 + 2 * slot, so slot 0 is at 4, and the later slots sit at 6, 8, 10, 12
        // and 14. __offset returns 0 when the field is absent from this table's vtable, and the
        // default is then returned instead of reading from the buffer.
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.bb.getInt(__offset + this.bb_pos);
        }
        return 0;
    }

    public final int index() {
        int __offset = __offset(6);
        if (__offset != 0) {
            return this.bb.getInt(__offset + this.bb_pos);
        }
        return 0;
    }

    public final byte kind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d943800d72102500c6e08d0e890837d1", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d943800d72102500c6e08d0e890837d1")).byteValue();
        }
        int __offset = __offset(8);
        if (__offset != 0) {
            return this.bb.get(__offset + this.bb_pos);
        }
        return 0;
    }

    public final Table payload(Table table) {
        Object[] objArr = {table};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e4b44843ad5d57d845d55052b75f49d", 4611686018427387904L)) {
            return (Table) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e4b44843ad5d57d845d55052b75f49d");
        }
        int __offset = __offset(10);
        if (__offset != 0) {
            // The caller chooses the Table subtype. __union only repositions the given object at
            // the referenced table, and no type is checked here.
            return __union(table, __offset + this.bb_pos);
        }
        return null;
    }

    private byte mode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2de5f859858acc6ec86db406f3a4edce", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2de5f859858acc6ec86db406f3a4edce")).byteValue();
        }
        int __offset = __offset(12);
        if (__offset != 0) {
            return this.bb.get(__offset + this.bb_pos);
        }
        return 0;
    }

    private Table altPayload(Table table) {
        Object[] objArr = {table};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8857f4866bcf9368f27127f718a44229", 4611686018427387904L)) {
            return (Table) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8857f4866bcf9368f27127f718a44229");
        }
        int __offset = __offset(14);
        if (__offset != 0) {
            return __union(table, __offset + this.bb_pos);
        }
        return null;
    }

    private static int createNode(FlatBufferBuilder flatBufferBuilder, int i, int i2, byte b, int i3, byte b2, int i4) {
        Object[] objArr = {flatBufferBuilder, new Integer(i), new Integer(i2), new Byte(b), new Integer(i3), new Byte(b2), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3404f3ba862c949847d553862c72b1a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3404f3ba862c949847d553862c72b1a")).intValue();
        }
        // The 6 must match the number of field slots (0 to 5). A slot added at 6 or above would
        // fall outside the vtable being built.
        flatBufferBuilder.startTable(6);
        // Offsets and ints go in before the two bytes so that the larger values stay aligned with
        // little padding. The fields are written in reverse slot order, but slot numbers, not call
        // order, decide where readers find each field.
        addAltPayload(flatBufferBuilder, i4);
        addPayload(flatBufferBuilder, i3);
        addIndex(flatBufferBuilder, i2);
        addRevision(flatBufferBuilder, i);
        addMode(flatBufferBuilder, b2);
        addKind(flatBufferBuilder, b);
        return endNode(flatBufferBuilder);
    }

    private static void startNode(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a3f413ab1c05c3d6b327ac117c2dfe9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a3f413ab1c05c3d6b327ac117c2dfe9c");
        } else {
            // createNode calls startTable itself rather than going through this method, so a
            // replacement registered here does not affect createNode.
            flatBufferBuilder.startTable(6);
        }
    }

    private static void addRevision(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = {flatBufferBuilder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7f88dd2ad37e196e597340cbdbe7244e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7f88dd2ad37e196e597340cbdbe7244e");
        } else {
            // FlatBufferBuilder skips a value equal to its default unless forceDefaults is set. A
            // revision of 0 is then not stored, and revision() still returns 0 through its
            // absent-field branch.
            flatBufferBuilder.addInt(0, i, 0);
        }
    }

    private static void addIndex(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addInt(1, i, 0);
    }

    private static void addKind(FlatBufferBuilder flatBufferBuilder, byte b) {
        Object[] objArr = {flatBufferBuilder, new Byte(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "909b6b36b59cd0b8a847d60f44ebdee5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "909b6b36b59cd0b8a847d60f44ebdee5");
        } else {
            flatBufferBuilder.addByte(2, b, 0);
        }
    }

    private static void addPayload(FlatBufferBuilder flatBufferBuilder, int i) {
        Object[] objArr = {flatBufferBuilder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9833a2b0e156f1cc30608f65d0c258c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b9833a2b0e156f1cc30608f65d0c258c");
        } else {
            // An offset of 0 means no payload. The field is then left out, and payload() returns
            // null.
            flatBufferBuilder.addOffset(3, i, 0);
        }
    }

    private static void addMode(FlatBufferBuilder flatBufferBuilder, byte b) {
        Object[] objArr = {flatBufferBuilder, new Byte(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4964e67f72c6db3f41a18ff8be305e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4964e67f72c6db3f41a18ff8be305e8");
        } else {
            flatBufferBuilder.addByte(4, b, 0);
        }
    }

    private static void addAltPayload(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(5, i, 0);
    }

    private static int endNode(FlatBufferBuilder flatBufferBuilder) {
        Object[] objArr = {flatBufferBuilder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "955eea4b1548f88c06d5ce12d7fc6359", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "955eea4b1548f88c06d5ce12d7fc6359")).intValue();
        }
        return flatBufferBuilder.endTable();
    }

    public static final class NodeVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final NodeVector __assign(int i, int i2, ByteBuffer byteBuffer) {
            Object[] objArr = {new Integer(i), new Integer(i2), byteBuffer};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7ac7191c103fd71805fa7f2481ebb1b", 4611686018427387904L)) {
                return (NodeVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7ac7191c103fd71805fa7f2481ebb1b");
            }
            // i is the byte position of the vector's first element, and i2 is the size of each
            // element.
            __reset(i, i2, byteBuffer);
            return this;
        }

        private RenderNodeTable get(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6518c4257c719f5215919d292d8ceff4", 4611686018427387904L)) {
                return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6518c4257c719f5215919d292d8ceff4");
            }
            // Allocates a wrapper per element. Loops over many nodes should pass a reused object
            // instead.
            return get(new RenderNodeTable(), i);
        }

        private RenderNodeTable get(RenderNodeTable obj, int i) {
            Object[] objArr = {obj, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b5403112d5a294f11a59af0f20d6393", 4611686018427387904L)) {
                return (RenderNodeTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b5403112d5a294f11a59af0f20d6393");
            }
            // __element(i) is the byte position of element i, which is the start plus i times the
            // element size. Each element holds a uoffset, which indirect turns into the table's
            // position. i is not bounds-checked here, so callers must keep it below the vector
            // length.
            return obj.__assign(RenderNodeTable.indirect(__element(i), this.bb), this.bb);
        }
    }
}

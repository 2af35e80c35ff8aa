/*
 * Reads and writes one FlatBuffers table with four fields: an unsigned 32-bit serial, two strings
 * (name and path) and a vector of RendererTable references. Reading starts at getRootAs or
 * __assign, which point the inherited bb and bb_pos at a table. Each accessor then finds its field
 * through the vtable and returns a default when the field is absent. Writing uses a
 * FlatBufferBuilder: the strings and the items vector are built first, then createElementTable (or
 * start, the add calls and end) lays out the table, and finish or finishSizePrefixed seals the
 * buffer. Most methods first let PatchProxy answer the call through changeQuickRedirect.
 */
package com.meituan.android.msc.renderer;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A flyweight view over a table in a ByteBuffer. One instance can be re-pointed at different
 * tables with __assign, so a reader can walk many elements without allocating a new object for
 * each.
 */
@SuppressWarnings("unused")
public final class ElementTable extends Table {
    /**
     * Passed to every PatchProxy check in this class. A method's own body runs only when that
     * check reports false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded, before any method here can be called.
        Paladin.record(4807668306307173752L);
    }

    /**
     * Turns the stored relative offset at position offset into an absolute buffer position: that
     * position plus the int stored there. Vector.get uses it to resolve each element slot to the
     * start of its table.
     */
    public static int resolveIndirect(int offset, ByteBuffer _bb) {
        return __indirect(offset, _bb);
    }

    // Ties this table to the FlatBuffers runtime version it was generated for.
    private static void validateVersion() {
        Constants.FLATBUFFERS_25_2_10();
    }

    /**
     * Allocates a fresh view on each call; use the two-argument overload to reuse one.
     */
    private static ElementTable getRootAs(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same pattern throughout: if PatchProxy reports it can handle this call, its
        // accessDispatch result is returned and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dc2763b3b0357804b839778be87f801b", 4611686018427387904L)) {
            return (ElementTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dc2763b3b0357804b839778be87f801b");
        }
        return getRootAs(_bb, new ElementTable());
    }

    private static ElementTable getRootAs(ByteBuffer _bb, ElementTable obj) {
        Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "16db67760c67bc21a5061173af88c56a", 4611686018427387904L)) {
            return (ElementTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "16db67760c67bc21a5061173af88c56a");
        }
        // Sets the caller's buffer to little-endian, which changes its order for later readers
        // too, because FlatBuffers data is always little-endian.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is the root table's offset relative to that position.
        // For example, with position 0 and a stored value of 12, the table starts at byte 12. A
        // buffer written by finishSizePrefixed starts with a length int instead, so its position
        // must be moved past that prefix first.
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    private void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * Returns this so a caller can reuse one instance across many tables. Every field read
     * afterwards is relative to _i in _bb.
     */
    public final ElementTable __assign(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c29bc4dd10719ba82d832737b4941be4", 4611686018427387904L)) {
            return (ElementTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c29bc4dd10719ba82d832737b4941be4");
        }
        __init(_i, _bb);
        return this;
    }

    private long serial() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e751dad26be51492b13e35f42338c67", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e751dad26be51492b13e35f42338c67")).longValue();
        }
        // Vtable slots 4, 6, 8 and 10 hold fields 0 to 3 (serial, name, path, items). __offset
        // returns 0 when the field was not written.
        int o = __offset(4);
        // Masking with 0xFFFFFFFF reads the stored int as unsigned, so a stored -1 comes back as
        // 4294967295. An absent field reads as 0, the same default addSerial uses.
        return o != 0 ? ((long) bb.getInt(o + bb_pos)) & 4294967295L : 0;
    }

    private String name() {
        int o = __offset(6);
        // Decodes the UTF-8 bytes into a new String on every call. Returns null rather than an
        // empty string when the field is absent.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Gives the raw UTF-8 bytes of name without decoding them (element size 1), or null if the
     * field is absent.
     */
    private ByteBuffer nameAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    /**
     * Same as nameAsByteBuffer but places the bytes in the caller's _bb instead of creating a new
     * view.
     */
    private ByteBuffer nameInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    private String path() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df68ed4c5ab388c67f668583db8abeb4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df68ed4c5ab388c67f668583db8abeb4");
        }
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    private ByteBuffer pathAsByteBuffer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3780d4c16143729f3b773fcdb2f4f51", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3780d4c16143729f3b773fcdb2f4f51");
        }
        return __vector_as_bytebuffer(8, 1);
    }

    private ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
        Object[] objArr = {_bb};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b086a19cb420bc7da371708fcbec1518", 4611686018427387904L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b086a19cb420bc7da371708fcbec1518");
        }
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    /**
     * Allocates a new RendererTable for each call; the two-argument overload lets a loop reuse
     * one.
     */
    private RendererTable items(int j) {
        Object[] objArr = {new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81707eed1fb49db81f941cbb96dd9bae", 4611686018427387904L)) {
            return (RendererTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81707eed1fb49db81f941cbb96dd9bae");
        }
        return items(new RendererTable(), j);
    }

    private RendererTable items(RendererTable obj, int j) {
        Object[] objArr = {obj, new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8d52a4dfe0622c60b7444a1bd4243ed", 4611686018427387904L)) {
            return (RendererTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8d52a4dfe0622c60b7444a1bd4243ed");
        }
        // Returns null when the items field is absent. j is not checked against itemsLength(), so
        // an index at or past the length reads unrelated bytes.
        int o = __offset(10);
        // __vector gives the position of element 0; each element is a 4-byte relative offset, so
        // element j sits at j * 4. For example, j = 2 reads the slot 8 bytes in, and __indirect
        // resolves it to the referenced table.
        return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    private int itemsLength() {
        int i = 0;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6d87f41d5a8667f23781d75a918da90", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6d87f41d5a8667f23781d75a918da90")).intValue();
        }
        // An absent vector counts as length 0, so a loop from 0 to itemsLength() works whether or
        // not the field was written.
        int o = __offset(10);
        if (o != 0) {
            i = __vector_len(o);
        }
        return i;
    }

    private RendererTable.RendererTableVector itemsVector() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb7e25f7705a73873f85862d52d7c42a", 4611686018427387904L)) {
            return (RendererTable.RendererTableVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb7e25f7705a73873f85862d52d7c42a");
        }
        return itemsVector(new RendererTable.RendererTableVector());
    }

    private RendererTable.RendererTableVector itemsVector(RendererTable.RendererTableVector obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07211c311d00e8fc2d0e00deee0eef29", 4611686018427387904L)) {
            return (RendererTable.RendererTableVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07211c311d00e8fc2d0e00deee0eef29");
        }
        // Unlike itemsLength, this returns null when the field is absent, so callers must check
        // for null before using the result.
        int o = __offset(10);
        // Element size 4 matches the 4-byte offsets written by createItemsVector.
        return o != 0 ? obj.__assign(__vector(o), 4, bb) : null;
    }

    /**
     * nameOffset, pathOffset and itemsOffset must come from strings and vectors already finished
     * on this builder, because the builder does not allow another object to start while this table
     * is open. Passing 0 for an offset leaves that field out.
     */
    private static int createElementTable(FlatBufferBuilder builder, long serial, int nameOffset, int pathOffset, int itemsOffset) {
        Object[] objArr = {builder, new Long(serial), new Integer(nameOffset), new Integer(pathOffset), new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "269431507d89b1fb50eb2239727dee2e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "269431507d89b1fb50eb2239727dee2e")).intValue();
        }
        // Reserves four field slots, matching the four add calls below.
        builder.startTable(4);
        // Each add call names its slot explicitly, so the order of the calls here does not change
        // which field a value lands in.
        addItems(builder, itemsOffset);
        addPath(builder, pathOffset);
        addName(builder, nameOffset);
        addSerial(builder, serial);
        return endElementTable(builder);
    }

    /**
     * Manual alternative to createElementTable: call this, then the add methods, then
     * endElementTable, with no other object started in between.
     */
    private static void startElementTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f781e07bcc5d7cb85ea6683cf28dbaae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f781e07bcc5d7cb85ea6683cf28dbaae");
            return;
        }
        builder.startTable(4);
    }

    private static void addSerial(FlatBufferBuilder builder, long serial) {
        Object[] objArr = {builder, new Long(serial)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b5c49faa0cb8fb20d9f7c024a7a346c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b5c49faa0cb8fb20d9f7c024a7a346c");
            return;
        }
        // The cast keeps only the low 32 bits, matching the unsigned read in serial(). A value
        // equal to the default 0 is normally not written, so serial() reads it back as 0 from the
        // absent field.
        builder.addInt(0, (int) serial, 0);
    }

    private static void addName(FlatBufferBuilder builder, int nameOffset) {
        // Slot 1 (vtable offset 6). With the default 0, an offset of 0 leaves the field absent, so
        // name() returns null.
        builder.addOffset(1, nameOffset, 0);
    }

    private static void addPath(FlatBufferBuilder builder, int pathOffset) {
        Object[] objArr = {builder, new Integer(pathOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c0d803ab17e0abfea7140c3a20cb6a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c0d803ab17e0abfea7140c3a20cb6a8");
            return;
        }
        builder.addOffset(2, pathOffset, 0);
    }

    private static void addItems(FlatBufferBuilder builder, int itemsOffset) {
        Object[] objArr = {builder, new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c890e081abc0e6f1567e644b826d0b14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c890e081abc0e6f1567e644b826d0b14");
            return;
        }
        builder.addOffset(3, itemsOffset, 0);
    }

    /**
     * Builds the vector of RendererTable offsets that createElementTable takes as itemsOffset. An
     * empty array gives a vector of length 0, which is not the same as an absent field.
     */
    private static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        Object[] objArr = {builder, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5297a0b6be44031b51120a44a17377a6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5297a0b6be44031b51120a44a17377a6")).intValue();
        }
        // Each element is a 4-byte offset with 4-byte alignment.
        builder.startVector(4, data.length, 4);
        // The builder writes from the back of the buffer toward the front, so adding the elements
        // in reverse leaves data[0] at index 0.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Manual alternative to createItemsVector: after this call, add numElems offsets in reverse
     * order, then call builder.endVector().
     */
    private static void startItemsVector(FlatBufferBuilder builder, int numElems) {
        Object[] objArr = {builder, new Integer(numElems)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "32f5179c36cd4d79803b02b846528117", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "32f5179c36cd4d79803b02b846528117");
            return;
        }
        builder.startVector(4, numElems, 4);
    }

    /**
     * Writes the vtable and returns the table's offset, which can go to finish, finishSizePrefixed
     * or a parent vector.
     */
    private static int endElementTable(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4e3af70134c9a5e0cf28e2e2a46dcce7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4e3af70134c9a5e0cf28e2e2a46dcce7")).intValue();
        }
        return builder.endTable();
    }

    /**
     * Writes the root offset in front of the data so getRootAs can find the table at the buffer's
     * start.
     */
    private static void finish(FlatBufferBuilder builder, int offset) {
        Object[] objArr = {builder, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a12b160336c344d0679c04b237339dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a12b160336c344d0679c04b237339dc");
            return;
        }
        builder.finish(offset);
    }

    /**
     * Also writes a 4-byte length in front of the root offset. getRootAs reads the first int as
     * the root offset, so a reader must skip that length first.
     */
    private static void finishSizePrefixed(FlatBufferBuilder builder, int offset) {
        Object[] objArr = {builder, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "06e1e644ea5f0c27398f4f20d2022330", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "06e1e644ea5f0c27398f4f20d2022330");
            return;
        }
        builder.finishSizePrefixed(offset);
    }

    /**
     * A view over a vector whose elements are 4-byte offsets to ElementTable tables.
     */
    public static final class Vector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * _vector is the position of element 0 and _element_size is the stride that __element
         * uses.
         */
        private Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c2fb9917bfdada354b2f62155a2e183", 4611686018427387904L)) {
                return (Vector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c2fb9917bfdada354b2f62155a2e183");
            }
            __reset(_vector, _element_size, _bb);
            return this;
        }

        /**
         * Allocates a new ElementTable on each call; the overload below lets a caller reuse one.
         */
        private ElementTable get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e778c5dd7bf79f350aeca4a64e12d391", 4611686018427387904L)) {
                return (ElementTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e778c5dd7bf79f350aeca4a64e12d391");
            }
            return get(new ElementTable(), j);
        }

        private ElementTable get(ElementTable obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f107bad3b3645058789f240274b5ac34", 4611686018427387904L)) {
                return (ElementTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f107bad3b3645058789f240274b5ac34");
            }
            // __element(j) is the position of slot j. resolveIndirect follows the offset stored
            // there to the table, and the result is assigned into obj. j is not checked against
            // the vector's length.
            return obj.__assign(ElementTable.resolveIndirect(__element(j), bb), bb);
        }
    }
}

/*
 * Reads and writes a FlatBuffers table whose only field, slot 0, is a vector of offsets to
 * IntPairTable tables. Reading starts at getRootAsList. It resolves the root offset and binds the
 * table to the buffer through __assign. getItemsLength and getItems then follow the vtable entry
 * to the vector and to each element. Writing goes through a FlatBufferBuilder: the element tables
 * and the items vector are built first, then startList or createList opens a one-field table,
 * addItems stores the vector offset and endList closes it. Each method first asks PatchProxy
 * whether it is replaced and, if so, returns the dispatched result instead.
 */
package com.meituan.android.msc.renderer.generated;

import com.google.flatbuffers.BaseVector;
import com.meituan.android.msc.renderer.generated.IntPairTable.IntPairVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ItemListTable extends Table {
    /**
     * Shared by every method of this class; each one passes it to PatchProxy.isSupport before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, passing a fixed id to Paladin.record.
        Paladin.record(343780435280047486L);
    }

    /**
     * Adds the int stored at offset to offset itself, turning a relative table offset held in a
     * vector element into an absolute position; ItemListVector.get relies on this.
     */
    public static int readIndirect(int offset, ByteBuffer bb) {return __indirect(offset, bb);}
    /**
     * Refers to a Constants method so this class links only against the FlatBuffers runtime it was
     * generated for.
     */
    private static void __validate_version() {Constants.FLATBUFFERS_25_2_10();}

    private static ItemListTable getRootAsList(ByteBuffer _bb) {
        Object[] objects = {_bb};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this key, the body is skipped and
        // the result of accessDispatch is returned; the same guard opens every method below.
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "4bed15cec51ebf4cddc8e12c4357257d", 4611686018427387904L)) {
            return (ItemListTable) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "4bed15cec51ebf4cddc8e12c4357257d");
        }
        // Allocates a fresh table object; the two-argument form lets a caller reuse one.
        return getRootAsList(_bb, new ItemListTable());
    }

    private static ItemListTable getRootAsList(ByteBuffer _bb, ItemListTable obj) {
        Object[] objArr = {_bb, obj};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "59427f10a33d57d08de4c892a0fcb734", 4611686018427387904L)) {
            return (ItemListTable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "59427f10a33d57d08de4c892a0fcb734");
        }
        // FlatBuffers data is little-endian; ByteBuffer.order changes the caller's buffer, not a
        // copy.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is the root offset, relative to that position: position
        // 0 holding 12 places the table at byte 12, and position 8 holding 12 places it at byte
        // 20.
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    private void __init(int _i, ByteBuffer _bb) {
        // Points this object at table start _i in _bb, like __assign but without returning it.
        __reset(_i, _bb);
    }

    private IntPairTable getItems(int j) {
        Object[] objArr = {new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6d8ef6042d78d7f0d3ffe0a0f0ee1f3", 4611686018427387904L)) {
            return (IntPairTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6d8ef6042d78d7f0d3ffe0a0f0ee1f3");
        }
        // Allocates a new IntPairTable on each call; loops can pass one reused object to the
        // two-argument form instead.
        return getItems(new IntPairTable(), j);
    }

    public final IntPairTable getItems(IntPairTable obj, int j) {
        Object[] objArr = {obj, new Integer(j)};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b574f219446d94abdc9bec20453eaafb", 4611686018427387904L)) {
            return (IntPairTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b574f219446d94abdc9bec20453eaafb");
        }
        // Field slot 0 is read from vtable offset 4, after the two 16-bit vtable header entries;
        // __offset yields 0 when the vtable does not record the field.
        int o = __offset(4);
        // Returns null when the field is absent. Otherwise element j sits j*4 bytes into the
        // vector data, so j = 2 is at the vector start plus 8. __indirect turns the relative
        // offset stored there into the IntPairTable's position. The index is used as given, so
        // callers keep j between 0 and getItemsLength() minus 1.
        return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    public final int getItemsLength() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "10d066f7606e5039d90c62a859207647", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "10d066f7606e5039d90c62a859207647")).intValue();
        }
        int o = __offset(4);
        // An absent vector reads as length 0, so callers can loop from 0 to this value without a
        // null check.
        return o != 0 ? __vector_len(o) : 0;
    }

    private IntPairVector getItemsVector() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d5571bf38cb6bc960a4cbe846c33596", 4611686018427387904L)) {
            return (IntPairVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d5571bf38cb6bc960a4cbe846c33596");
        }
        return getItemsVector(new IntPairVector());
    }

    private IntPairVector getItemsVector(IntPairVector obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "73f3b13ff5b257dc293d951a0314abe0", 4611686018427387904L)) {
            return (IntPairVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "73f3b13ff5b257dc293d951a0314abe0");
        }
        int o = __offset(4);
        // Wraps the same vector data with an element size of 4 bytes, one offset per element, or
        // returns null when the field is absent.
        return o != 0 ? obj.__assign(__vector(o), 4, bb) : null;
    }

    private static int createList(FlatBufferBuilder builder, int itemsOffset) {
        Object[] objArr = {builder, new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2f89ab544559ba091444381b5f414032", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2f89ab544559ba091444381b5f414032")).intValue();
        }
        // Opens a table with one field slot. The items vector must already be finished, because a
        // FlatBufferBuilder cannot build a vector while a table is open.
        builder.startTable(1);
        addItems(builder, itemsOffset);
        // Returns the table's offset in the builder, for use as a root or as a child of another
        // table.
        return endList(builder);
    }

    private static void startList(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "12aaf18d7bfa4599439ed6be9f63b423", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "12aaf18d7bfa4599439ed6be9f63b423");
        } else {
            // Must be followed by addItems and then endList before any other object is started in
            // this builder.
            builder.startTable(1);
        }
    }

    private static void addItems(FlatBufferBuilder builder, int itemsOffset) {
        Object[] objArr = {builder, new Integer(itemsOffset)};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3baa60fb95a1bd94d58633d20ed57219", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3baa60fb95a1bd94d58633d20ed57219");
        } else {
            // Stores the vector offset in slot 0 with default 0, so an offset of 0 is left out of
            // the table and readers then see an absent field.
            builder.addOffset(0, itemsOffset, 0);
        }
    }

    private static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        Object[] objArr = {builder, data};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "adb376cb9bcefe70611e442135112444", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "adb376cb9bcefe70611e442135112444")).intValue();
        }
        // Each element is a 4-byte offset with 4-byte alignment; data holds offsets of tables
        // already finished in this builder.
        builder.startVector(4, data.length, 4);
        // The builder writes back to front, so adding from the last element places data[0] first
        // in the finished vector; for data = {a, b, c}, c is written first and a ends at index 0.
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    private static void startItemsVector(FlatBufferBuilder builder, int numElems) {
        Object[] objArr = {builder, new Integer(numElems)};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b814c5f0806298256d22175295a3ce1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b814c5f0806298256d22175295a3ce1d");
        } else {
            // Callers then add numElems offsets in reverse order and call builder.endVector() to
            // get the vector's offset.
            builder.startVector(4, numElems, 4);
        }
    }

    private static int endList(FlatBufferBuilder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "837a71b7ccb8336c8db8a4c2d2ebfb72", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "837a71b7ccb8336c8db8a4c2d2ebfb72")).intValue();
        }
        // Writes the vtable for the fields added since the table was opened and returns the
        // table's offset.
        return builder.endTable();
    }

    public final ItemListTable __assign(int _i, ByteBuffer _bb) {
        Object[] objArr = {new Integer(_i), _bb};
        ChangeQuickRedirect changeQuickRedirect = ItemListTable.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1480292277ed0123cc83d7d4f68bb591", 4611686018427387904L)) {
            return (ItemListTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1480292277ed0123cc83d7d4f68bb591");
        }
        // Rebinds this object to a new table start; reusing one instance this way avoids an
        // allocation per table read.
        __reset(_i, _bb);
        return this;
    }

    /**
     * Views a FlatBuffers vector whose elements are offsets to ItemListTable tables.
     */
    public static final class ItemListVector extends BaseVector {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ItemListVector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            Object[] objArr = {new Integer(_vector), new Integer(_element_size), _bb};
            ChangeQuickRedirect changeQuickRedirect = ItemListVector.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc2de3e8e951713acc33bb0b57216f0d", 4611686018427387904L)) {
                return (ItemListVector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc2de3e8e951713acc33bb0b57216f0d");
            }
            // Records the vector start, element size and buffer that __element uses.
            __reset(_vector, _element_size, _bb);
            return this;
        }

        private ItemListTable get(int j) {
            Object[] objArr = {new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect = ItemListVector.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "60b7f081fbc6d69149ca91acc1bbc206", 4611686018427387904L)) {
                return (ItemListTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "60b7f081fbc6d69149ca91acc1bbc206");
            }
            return get(new ItemListTable(), j);
        }

        private ItemListTable get(ItemListTable obj, int j) {
            Object[] objArr = {obj, new Integer(j)};
            ChangeQuickRedirect changeQuickRedirect = ItemListVector.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2c5a888e326571268fa9c7b8122d49c", 4611686018427387904L)) {
                return (ItemListTable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d2c5a888e326571268fa9c7b8122d49c");
            }
            // __element(j) is the byte position of element j, which is the vector start plus j
            // times the element size. readIndirect adds the offset stored there to reach the
            // table. As in getItems, j is used as given, with no length check.
            return obj.__assign(ItemListTable.readIndirect(__element(j), bb), bb);
        }
    }
}
